package unnamed;

import android.app.Application;
import android.util.Log;

import com.google.inject.Inject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import roboguice.util.Ln;

/**
 * Ln's printer: each line goes to the device console (logcat), tagged with the file and line that
 * logged it, and is appended to the application's log file ({@link Logger#getLogFile}).
 */
public class ConsoleLogPrinter extends Ln.Print {

    private final File logFile;

    @Inject
    public ConsoleLogPrinter(Application application) {
        this.logFile = Logger.getLogFile(application);
    }

    @Override
    public int println(int priority, String msg) {
        // Same frame depth as Ln.Print's own println, so the scope still names the caller of Ln.
        int written = Log.println(priority, getScope(5), processMessage(msg));
        appendToFile(priority, msg);
        return written;
    }

    private synchronized void appendToFile(int priority, String msg) {
        PrintWriter out = null;
        try {
            out = new PrintWriter(new FileWriter(logFile, true));
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " "
                    + Ln.logLevelToString(priority) + " " + Thread.currentThread().getName() + ": " + msg);
        } catch (IOException e) {
            // Logging through Ln here would come back to this printer; logcat already has the line.
            Log.w("ConsoleLogPrinter", "Can't write log file " + logFile, e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
