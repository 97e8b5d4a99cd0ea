/*
 * Runs the install of one theme in phases. startDownload fetches the theme zip into a temporary
 * file on external storage. ThemeDownloadCallback then calls installTheme to unzip it into the
 * theme directory, and ThemeInstallCallback calls verifyInstallation before the
 * OnThemeReadyListener is notified. The arguments of the last startDownload are kept in fields so
 * retryDownload, the dismiss helpers and the callbacks can reuse them. Errors in any phase go
 * through showError, whose retry button starts again from the download. ThemeManager creates a new
 * instance for each downloadTheme request.
 */
package cat.joanpujol.android.widget;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.StringIds;

import java.io.File;
import java.io.IOException;

import unnamed.DataException;
import unnamed.DialogHost;
import unnamed.DownloadTask;
import unnamed.ExternalStorage;
import unnamed.Logger;
import unnamed.ResolutionException;
import unnamed.AlertDialogs;
import unnamed.ErrorReporter;
import unnamed.UnzipTask;

final class ThemeDownloader
{
    ThemeDownloader(ThemeManager manager)
    {
        this.manager = manager;
    }

    public final void startDownload(ThemeInfo theme, DialogHost dialogHost, Context context, int progressDialogId, int installDialogId, OnThemeReadyListener listener)
    {
        this.theme = theme;
        activity = dialogHost;
        this.progressDialogId = progressDialogId;
        this.installDialogId = installDialogId;
        callback = listener;
        this.context = context;
        Logger.info((new StringBuilder("Start downloading theme ")).append(theme.getThemeName()).toString());
        // The progress dialog opens before the temp file is created, so the IOException branch
        // below has to dismiss it.
        dialogHost.showDialog(progressDialogId);
        DownloadTask downloadTask = manager.downloaderProvider.get();
        try
        {
            tempFile = ExternalStorage.createTempZipFile(manager.context);
            // deleteOnExit is only a fallback; ThemeInstallCallback deletes the file right after a
            // successful unzip.
            tempFile.deleteOnExit();
        }
        catch (IOException e)
        {
            dismissProgressDialog();
            showError(new ResolutionException(manager.context.getString(StringIds.tempFileError), e));
            return;
        }
        downloadTask.setDestFile(tempFile);
        downloadTask.setUrl(theme.getDownloadUrl());
        downloadTask.setProgressListener(dialogHost);
        downloadTask.setProgressId(progressDialogId);
        downloadTask.setCallback(new ThemeDownloadCallback(this));
        downloadTask.execute();
    }

    final void retryDownload()
    {
        // Reuses the stored arguments, so each retry creates a fresh temp file and gets a new
        // DownloadTask from the provider.
        startDownload(theme, activity, context, progressDialogId, installDialogId, callback);
    }

    final void dismissProgressDialog()
    {
        dismissDialogSafely(progressDialogId, activity);
    }

    final void dismissInstallDialog()
    {
        dismissDialogSafely(installDialogId, activity);
    }

    /**
     * An IllegalArgumentException from the host's dismissDialog is logged at debug level and
     * swallowed, so callers can dismiss without checking whether the dialog is open.
     */
    private static void dismissDialogSafely(int dialogId, DialogHost dialogHost)
    {
        try
        {
            dialogHost.dismissDialog(dialogId);
            return;
        }
        catch (IllegalArgumentException e)
        {
            Logger.debug((new StringBuilder("Can't close dialog:")).append(e.getMessage()).toString());
        }
    }

    final void installTheme()
        throws ResolutionException
    {
        Logger.info((new StringBuilder("Start installing theme ")).append(theme.getThemeName()).toString());
        activity.showDialog(installDialogId);
        UnzipTask unzipTask = manager.installerProvider.get();
        unzipTask.setZipFile(tempFile);
        File themeDir = theme.getThemeDir();
        // An existing directory is emptied file by file before unzipping, so no leftover files
        // count toward the installed-file check.
        if (themeDir.exists())
        {
            File oldFiles[] = themeDir.listFiles();
            int j = oldFiles.length;
            for (int i = 0; i < j; i++)
            {
                oldFiles[i].delete();
            }

        } else
        if (!themeDir.mkdirs())
        {
            dismissInstallDialog();
            throw new ResolutionException((new StringBuilder("Can't create theme directory ")).append(themeDir.getAbsolutePath()).toString());
        }
        unzipTask.setDestDir(themeDir);
        unzipTask.setCallback(new ThemeInstallCallback(this));
        unzipTask.execute();
    }

    final void verifyInstallation()
        throws ResolutionException
    {
        // Delegates to ThemeManager.isThemeInstalled. For a downloaded theme this compares the
        // directory's entry count with the theme's declared file count; bundled themes always
        // pass.
        if (manager.isThemeInstalled(theme.getThemeName()))
        {
            Logger.info((new StringBuilder("Theme ")).append(theme.getThemeName()).append(" correctly downloaded and installed").toString());
            if (callback != null)
            {
                callback.onThemeInstalled();
            }
            return;
        } else
        {
            throw new ResolutionException("Theme installation verification failed. Theme isn't correctly installed");
        }
    }

    final void showError(Exception exception)
    {
        ErrorReporter.logErrorWithPrefix(exception, null, "Error downloading/Installing theme");
        int messageId;
        // Only a DataException gets the data-error message; every other exception type gets the
        // theme-install message.
        if (exception instanceof DataException)
        {
            messageId = StringIds.dataError;
        } else
        {
            messageId = StringIds.themeInstallError;
        }
        // The dialog is built with the context from startDownload, not the manager's. Cancel has
        // no listener, so it only closes the dialog.
        AlertDialogs.buildErrorDialogRes(context, messageId).setPositiveButton(StringIds.retry, new RetryClickListener(this)).setNegativeButton(StringIds.cancel, null).show();
    }

    File tempFile;
    ThemeInfo theme;
    private DialogHost activity;
    private int progressDialogId;
    private int installDialogId;
    private OnThemeReadyListener callback;
    private Context context;
    final ThemeManager manager;
}
