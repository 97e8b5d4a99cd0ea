/*
 * Notified by ThemeDownloader after a downloaded theme is unzipped and passes installation
 * verification.
 */
package cat.joanpujol.android.widget;

public interface OnThemeReadyListener
{
    public abstract void onThemeInstalled();
}
