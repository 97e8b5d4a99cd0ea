/*
 * Turns an exception into user and log messages and decides whether to send it to Crittercism.
 * getErrorMessage picks the dialog text and buildMessage the log text; showError logs, reports and
 * shows a dialog, while logError and reportError both end in logErrorWithPrefix, which logs with
 * the exception's own message appended.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.crittercism.app.Crittercism;

import roboguice.util.Ln;

public final class ErrorReporter {

    public static String getErrorMessage(Exception exception, Context context) {
        String message = null;
        if (exception instanceof DetailedException) {
            message = ((DetailedException)exception).getDisplayMessage();
        }
        // Also reached when a DetailedException has no display message, so context must not be
        // null here.
        if (message == null) {
            message = context.getResources().getString(cat.joanpujol.eltemps.android.base.StringIds.genericError);
        }
        return message;
    }

    /**
     * With appendExceptionMessage the exception's message follows any display text, e.g. display
     * "Failed" and message "timeout" give "Failed: timeout"; without it a missing text becomes the
     * generic string, or stays null with no context.
     */
    private static String buildMessage(Exception exception, Context context, boolean appendExceptionMessage) {
        String str = null;
        if (exception instanceof DetailedException) {
            str = ((DetailedException)exception).getDisplayMessage();
            String extraDetails = ((DetailedException)exception).getDetails();
            if (extraDetails != null) {
                str = str + "\nDetailed report:" + extraDetails;
            }
        }


        if (appendExceptionMessage) {
            if (str == null) {
                str = exception.getMessage();
            } else {
                str += ": " + exception.getMessage();
            }
        } else {
            if (str == null && context != null) {
                str = context.getResources().getString(cat.joanpujol.eltemps.android.base.StringIds.genericError);
            }
        }
        return str;
    }

    public static void showError(Exception exception, Context context, DialogInterface.OnClickListener onClickListener) {
        String errorMessage = getErrorMessage(exception, context);
        // The log line leaves out the exception's own message; the exception itself still goes to
        // the logger.
        Ln.w(exception, buildMessage(exception, context, false), new Object[0]);

        // Passed to Crittercism.logHandledException only for a ReportableException that says it is reportable.
        if (exception instanceof ReportableException && ((ReportableException)exception).isReportable()) {
            Crittercism.logHandledException(exception);
        }
        AlertDialogs.showErrorWithNeutral(context, errorMessage, onClickListener);
    }

    public static void logError(Exception exception) {
        reportError(exception, null);
    }

    /**
     * The context is only passed along; buildMessage never reads it when the exception message is
     * appended.
     */
    public static void reportError(Exception exception, Context context) {
        logErrorWithPrefix(exception, context, null);
    }

    public static void logErrorWithPrefix(Exception exception, Context context, String str2) {
        String str = "";
        if (str2 != null) {
            str = str2 + ": ";
        }
        Ln.w(exception, str + buildMessage(exception, context, true), new Object[0]);
        // Reversed from showError: any exception that is not a ReportableException is reported as
        // well.
        if (!(exception instanceof ReportableException) || ((ReportableException) exception).isReportable()) {
            Crittercism.logHandledException(exception);
        }
    }
}
