package unnamed;

import android.util.Log;

import roboguice.util.Ln;

/**
 * Prints Ln's lines on the device console (logcat), tagged with the file and line that logged
 * them.
 */
public class ConsoleLogPrinter extends Ln.Print {

    @Override
    public int println(int priority, String msg) {
        // One frame deeper than Ln.Print's own println, so the scope still names the caller of Ln.
        return Log.println(priority, getScope(6), processMessage(msg));
    }
}
