/*
 * Completion callback for the theme DownloadTask. On success it logs the temporary zip path,
 * closes the progress dialog and starts installation. On failure it closes the dialog and shows
 * the error dialog, which offers a retry.
 */
package cat.joanpujol.android.widget;

import unnamed.EmptyCallback;
import unnamed.ResolutionException;
import unnamed.Logger;

final class ThemeDownloadCallback extends EmptyCallback
{
    final ThemeDownloader downloader;

    ThemeDownloadCallback(ThemeDownloader downloader)
    {
        this.downloader = downloader;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        onDownloadSuccess();
    }

    private void onDownloadSuccess()
    {
        try
        {
            Logger.info((new StringBuilder("Theme succefully downloaded to ")).append(downloader.tempFile.getAbsolutePath()).toString());
            downloader.dismissProgressDialog();
            // installTheme throws ResolutionException when the theme directory cannot be created,
            // and that case is reported through showError.
            downloader.installTheme();
            return;
        }
        catch (ResolutionException e)
        {
            downloader.showError(e);
        }
    }

    @Override
    public final void onFailure(Exception exception)
    {
        downloader.dismissProgressDialog();
        downloader.showError(exception);
    }
}
