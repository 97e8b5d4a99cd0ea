/*
 * Completion callback for the theme UnzipTask. On success it deletes the temporary zip, verifies
 * the installation and closes the install dialog. On failure it closes the dialog and shows the
 * error dialog, which offers a retry.
 */
package cat.joanpujol.android.widget;

import unnamed.EmptyCallback;
import unnamed.ResolutionException;
import unnamed.Logger;

final class ThemeInstallCallback extends EmptyCallback
{
    final ThemeDownloader downloader;

    ThemeInstallCallback(ThemeDownloader downloader)
    {
        this.downloader = downloader;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        onInstallSuccess();
    }

    private void onInstallSuccess()
    {
        try
        {
            // deleteOnExit stays registered as a backup in case the immediate delete fails.
            downloader.tempFile.deleteOnExit();
            downloader.tempFile.delete();
            Logger.debug((new StringBuilder("Theme ")).append(downloader.theme.getThemeName()).append(" has been installed. Verification pending.").toString());
            // verifyInstallation notifies the listener before the install dialog is closed on the
            // next line.
            downloader.verifyInstallation();
            downloader.dismissInstallDialog();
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
        downloader.dismissInstallDialog();
        downloader.showError(exception);
    }
}
