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

/**
 * Holds one download's state so a retry can repeat it exactly.
 */
final class ThemeDownloader
{
    private ThemeDownloader(ThemeManager thememanager)
    {
        manager = thememanager;
    }

    ThemeDownloader(ThemeManager thememanager, byte byte0)
    {
        this(thememanager);
    }

    /**
     * Every argument is stored so retryDownload can call this again unchanged.
     */
    public final void startDownload(ThemeInfo themeinfo, DialogHost dialoghost, Context context1, int i, int j, OnThemeReadyListener onthemereadylistener)
    {
        theme = themeinfo;
        activity = dialoghost;
        progressDialogId = i;
        installDialogId = j;
        callback = onthemereadylistener;
        context = context1;
        Logger.info((new StringBuilder("Start downloading theme ")).append(themeinfo.getThemeName()).toString());
        // The dialog is shown before the temp file exists, so a file error must close it below.
        dialoghost.showDialog(i);
        DownloadTask downloadtask = manager.downloaderProvider.get();
        try
        {
            tempFile = ExternalStorage.createTempZipFile(manager.context);
            // Ensures the zip is removed at exit even if the install never deletes it.
            tempFile.deleteOnExit();
        }
        catch (IOException e)
        {
            dismissProgressDialog();
            showError(new ResolutionException(manager.context.getString(StringIds.tempFileError), e));
            return;
        }
        downloadtask.setDestFile(tempFile);
        downloadtask.setUrl(themeinfo.getDownloadUrl());
        // The dialog host receives progress under the progress dialog id.
        downloadtask.setProgressListener(dialoghost);
        downloadtask.setProgressId(i);
        downloadtask.setCallback(new ThemeDownloadCallback(this));
        downloadtask.execute();
    }

    final void retryDownload()
    {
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
     * An IllegalArgumentException from dismissDialog is logged and swallowed, so cleanup never
     * stops the error or install flow.
     */
    private static void dismissDialogSafely(int i, DialogHost dialoghost)
    {
        try
        {
            dialoghost.dismissDialog(i);
            return;
        }
        catch (IllegalArgumentException illegalargumentexception)
        {
            Logger.debug((new StringBuilder("Can't close dialog:")).append(illegalargumentexception.getMessage()).toString());
        }
    }

    /**
     * Unpacks the downloaded zip into the theme directory; it must run after the download
     * succeeds.
     */
    final void installTheme()
        throws ResolutionException
    {
        Logger.info((new StringBuilder("Start installing theme ")).append(theme.getThemeName()).toString());
        activity.showDialog(installDialogId);
        UnzipTask unziptask = manager.installerProvider.get();
        unziptask.setZipFile(tempFile);
        // Throws for non-SD themes, since only they have a directory.
        File file = theme.getThemeDir();
        // Old files are cleared first so leftovers do not count toward fileCount during
        // verification.
        if (file.exists())
        {
            File afile[] = file.listFiles();
            int j = afile.length;
            for (int i = 0; i < j; i++)
            {
                // Only direct entries are removed; a non-empty subdirectory cannot be deleted this
                // way.
                afile[i].delete();
            }

        } else
        if (!file.mkdirs())
        {
            // ThemeDownloadCallback reports this through showError, which offers a retry.
            dismissInstallDialog();
            throw new ResolutionException((new StringBuilder("Can't create theme directory ")).append(file.getAbsolutePath()).toString());
        }
        unziptask.setDestDir(file);
        unziptask.setCallback(new ThemeInstallCallback(this));
        unziptask.execute();
    }

    final void verifyInstallation()
        throws ResolutionException
    {
        // Uses the same file-count check as ThemeManager.isThemeInstalled.
        if (manager.isThemeInstalled(theme.getThemeName()))
        {
            Logger.info((new StringBuilder("Theme ")).append(theme.getThemeName()).append(" correctly downloaded and installed").toString());
            // The listener is optional.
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
        int i;
        // DataException gets the data error message; any other failure gets the install error
        // message.
        if (exception instanceof DataException)
        {
            i = StringIds.dataError;
        } else
        {
            i = StringIds.themeInstallError;
        }
        // Retry restarts from the download; cancel only closes the dialog.
        AlertDialogs.buildErrorDialogRes(context, i).setPositiveButton(StringIds.retry, new RetryClickListener(this)).setNegativeButton(StringIds.cancel, null).show();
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
