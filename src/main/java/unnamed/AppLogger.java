package unnamed;

import com.crittercism.app.Crittercism;

import roboguice.util.Ln;

/**
 * Trace of what the application does (fragment lifecycles, service bindings, watchdogs...): each
 * line goes to Ln and is left as a Crittercism breadcrumb, so a crash report shows the steps that
 * led to it.
 */
public final class AppLogger {

    private AppLogger() {
    }

    public static void log(String message) {
        Ln.d(message);
        Crittercism.leaveBreadcrumb(message);
    }

    public static void info(String message) {
        Ln.i(message);
        Crittercism.leaveBreadcrumb(message);
    }

    /**
     * The exception itself is reported by the caller through ErrorReporter.
     */
    public static void error(String message, Throwable throwable) {
        Ln.e(throwable, message);
        Crittercism.leaveBreadcrumb(message);
    }
}
