package unnamed;

import roboguice.util.Ln;

/**
 * Trace of what the application does (fragment lifecycles, service bindings, watchdogs...): each
 * line goes to Ln.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String message) {
        Ln.d(message);
    }

    public static void info(String message) {
        Ln.i(message);
    }

    /**
     * The exception itself is reported by the caller through ErrorReporter.
     */
    public static void error(String message, Throwable throwable) {
        Ln.e(throwable, message);
    }
}
