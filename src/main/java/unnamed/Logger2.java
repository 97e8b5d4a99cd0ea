package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.BaseApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

import roboguice.util.Ln;

/**
 * Application log: each line goes to Ln and is also appended to a log file in the application's
 * files dir, which the about screen can send. Lines logged before the application has started only
 * go to Ln.
 */
public final class Logger2 {

    private static final String LOG_FILE = "eltemps.log";

    /**
     * Past this size the file is started again, so it stays small enough to send by mail.
     */
    private static final long MAX_LOG_SIZE = 256 * 1024;

    private Logger2() {
    }

    public static File getLogFile(Context context) {
        return new File(context.getFilesDir(), LOG_FILE);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void debug(String message) {
        Ln.d(message);
        write("D", message, null);
    }

    public static void log(String message) {
        Ln.v(message);
        write("V", message, null);
    }

    public static void info(String message) {
        Ln.i(message);
        write("I", message, null);
    }

    public static void warn(String message) {
        Ln.w(message);
        write("W", message, null);
    }

    public static void e(String message) {
        error(message);
    }

    public static void error(String message) {
        Ln.e(message);
        write("E", message, null);
    }

    public static void error(String message, Throwable throwable) {
        Ln.e(throwable, message);
        write("E", message, throwable);
    }

    private static synchronized void write(String level, String message, Throwable throwable) {
        BaseApplication application = BaseApplication.getInstance();
        if (application == null) {
            return;
        }
        File file = getLogFile(application);
        PrintWriter out = null;
        try {
            boolean append = file.length() < MAX_LOG_SIZE;
            out = new PrintWriter(new FileWriter(file, append));
            out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + " " + level + " "
                    + Thread.currentThread().getName() + ": " + message);
            if (throwable != null) {
                throwable.printStackTrace(out);
            }
        } catch (IOException e) {
            // The log file is an extra copy; Ln already has the line.
            Ln.w(e, "Can't write log file %s", file);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
