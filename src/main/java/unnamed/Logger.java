package unnamed;

import android.content.Context;

import java.io.File;

import roboguice.util.Ln;

/**
 * Application log. Lines go to Ln, whose printer ({@link ConsoleLogPrinter}) writes them to the
 * console and to the log file returned by {@link #getLogFile(Context)}, which the about screen can
 * send.
 */
public final class Logger {

    private static final String LOG_FILE = "eltemps.log";

    private Logger() {
    }

    public static File getLogFile(Context context) {
        return new File(context.getFilesDir(), LOG_FILE);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void debug(String message) {
        Ln.d(message);
    }

    public static void log(String message) {
        Ln.v(message);
    }

    public static void info(String message) {
        Ln.i(message);
    }

    public static void warn(String message) {
        Ln.w(message);
    }

    public static void e(String message) {
        error(message);
    }

    public static void error(String message) {
        Ln.e(message);
    }

    public static void error(String message, Throwable throwable) {
        Ln.e(throwable, message);
    }
}
