/*
 * Keeps a registry of themes by name and resolves image names to bitmap URIs. getBitmapUri looks
 * in the requested theme first and then in the default theme; in each it tries a day or night
 * variant before the plain name. downloadTheme hands a registered theme to a new ThemeDownloader,
 * which uses the injected DownloadTask and UnzipTask providers and calls back into
 * isThemeInstalled to verify. The public methods are synchronized on the manager, so registrations
 * and lookups from different threads do not interleave.
 */
package cat.joanpujol.android.widget;

import android.content.Context;
import android.net.Uri;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.DialogHost;
import unnamed.DownloadTask;
import unnamed.Logger;
import unnamed.ServiceException;
import unnamed.UnzipTask;

public class ThemeManager
{

    public ThemeManager()
    {
        // A LinkedHashMap keeps themes in registration order, and adding a name again replaces its
        // entry without moving it.
        themesByName = new LinkedHashMap<>();
    }

    public final synchronized Uri getBitmapUri(String imageName, boolean daylight, String themeName)
    {
        Uri uri;
        if (themeName != null)
        {
            ThemeInfo theme = themesByName.get(themeName);
            if (theme != null)
            {
                uri = resolveBitmapUri(imageName, daylight, theme);
            } else
            {
                Logger.warn((new StringBuilder("Theme ")).append(themeName).append(" not found").toString());
                uri = null;
            }
        } else
        {
            uri = null;
        }
        // The value is null here when no theme name was given, when the theme is unknown, or when
        // the theme has no matching image.
        if (uri == null)
        {
            uri = resolveBitmapUri(imageName, daylight, defaultTheme);
        }
        if (uri == null)
        {
            throw new ServiceException((new StringBuilder("Bitmap for ")).append(imageName).append(" dayligth=").append(daylight).append(" theme=").append(themeName).append(" not found").toString());
        } else
        {
            return uri;
        }
    }

    private static Uri resolveBitmapUri(String imageName, boolean daylight, ThemeInfo theme)
    {
        // For imageName "sun" with daylight true, this first tries "sun_d" and then plain "sun";
        // ThemeInfo.getUri adds the file suffix itself.
        Uri uri = theme.getUri((new StringBuilder(String.valueOf(imageName))).append(daylight ? "_d" : "_n").toString());
        if (uri == null)
        {
            uri = theme.getUri(imageName);
        }
        return uri;
    }

    public final synchronized boolean isThemeInstalled(String themeName)
    {
        boolean installed;
        ThemeInfo theme = themesByName.get(themeName);
        if (theme == null)
        {
            throw new ServiceException((new StringBuilder("Theme ")).append(themeName).append(" not found").toString());
        }
        if (theme.isBundled())
        {
            installed = true;
        } else
        {
            File themeDir = theme.getThemeDir();
            // A downloaded theme counts as installed when its directory holds at least the
            // declared number of entries, so extra files still pass.
            installed = themeDir.exists() && themeDir.list().length >= theme.getFileCount();
        }
        return installed;
    }

    public final synchronized void downloadTheme(String themeName, DialogHost dialogHost, Context context, OnThemeReadyListener listener)
    {
        ThemeInfo theme = themesByName.get(themeName);
        if (theme == null)
        {
            throw new ServiceException((new StringBuilder("Theme ")).append(themeName).append(" not found").toString());
        } else
        {
            (new ThemeDownloader(this)).startDownload(theme, dialogHost, context, BasePredictionWidgetConfigure.DIALOG_DOWNLOADING_THEME, BasePredictionWidgetConfigure.DIALOG_INSTALLING_THEME, listener);
            return;
        }
    }

    public final synchronized void addTheme(ThemeInfo theme, boolean isDefault)
    {
        themesByName.put(theme.getThemeName(), theme);
        if (isDefault)
        {
            // The last theme added with isDefault true becomes the fallback.
            defaultTheme = theme;
        }
    }

    @Inject
    Context context;
    @Inject
    Provider<DownloadTask> downloaderProvider;
    @Inject
    Provider<UnzipTask> installerProvider;
    private ThemeInfo defaultTheme;
    private Map<String, ThemeInfo> themesByName;
}
