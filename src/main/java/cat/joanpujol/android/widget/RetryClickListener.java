/*
 * Dialog button handler that restarts the theme download. It reuses the theme, dialog host,
 * context, dialog ids and listener that the ThemeDownloader stored on its previous attempt.
 */
package cat.joanpujol.android.widget;

import android.content.DialogInterface;

final class RetryClickListener
    implements android.content.DialogInterface.OnClickListener
{

    RetryClickListener(ThemeDownloader downloader)
    {
        this.downloader = downloader;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        downloader.retryDownload();
    }

    final ThemeDownloader downloader;
}
