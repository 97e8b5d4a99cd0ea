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

/**
 * Registry of themes by name, in insertion order; all public methods are synchronized.
 */
public class ThemeManager
{

    public ThemeManager()
    {
        themesByName = new LinkedHashMap<>();
    }

    /**
     * Tries the named theme first, then the default theme, and throws if neither has the image.
     */
    public final synchronized Uri getBitmapUri(String s, boolean flag, String s1)
    {
        Uri uri;
        if (s1 != null)
        {
            ThemeInfo themeinfo = themesByName.get(s1);
            if (themeinfo != null)
            {
                // An unknown theme name is only logged, so the default theme can still supply the
                // image.
                uri = resolveBitmapUri(s, flag, themeinfo);
            } else
            {
                Logger.warn((new StringBuilder("Theme ")).append(s1).append(" not found").toString());
                uri = null;
            }
        } else
        {
            uri = null;
        }
        if (uri == null)
        {
            uri = resolveBitmapUri(s, flag, defaultTheme);
        }
        if (uri == null)
        {
            throw new ServiceException((new StringBuilder("Bitmap for ")).append(s).append(" dayligth=").append(flag).append(" theme=").append(s1).append(" not found").toString());
        } else
        {
            return uri;
        }
    }

    private static Uri resolveBitmapUri(String s, boolean flag, ThemeInfo themeinfo)
    {
        // A variant comes before the plain name; "sun" in daylight tries "sun_d", then "sun".
        Uri uri1 = themeinfo.getUri((new StringBuilder(String.valueOf(s))).append(flag ? "_d" : "_n").toString());
        Uri uri = uri1;
        if (uri1 == null)
        {
            uri = themeinfo.getUri(s);
        }
        return uri;
    }

    /**
     * An unregistered name throws rather than returning false.
     */
    public final synchronized boolean isThemeInstalled(String s)
    {
        boolean flag;
        ThemeInfo themeinfo = themesByName.get(s);
        if (themeinfo == null)
        {
            throw new ServiceException((new StringBuilder("Theme ")).append(s).append(" not found").toString());
        }
        if (themeinfo.isBundled())
        {
            flag = true;
        } else
        {
            File file = themeinfo.getThemeDir();
            // A downloaded theme counts only with at least fileCount entries; 19 files against 20
            // expected is not installed.
            flag = file.exists() && file.list().length >= themeinfo.getFileCount();
        }
        return flag;
    }

    public final synchronized void downloadTheme(String s, DialogHost dialoghost, Context context, OnThemeReadyListener onthemereadylistener)
    {
        ThemeInfo themeinfo = themesByName.get(s);
        if (themeinfo == null)
        {
            throw new ServiceException((new StringBuilder("Theme ")).append(s).append(" not found").toString());
        } else
        {
            (new ThemeDownloader(this, (byte)0)).startDownload(themeinfo, dialoghost, context, BasePredictionWidgetConfigure.DIALOG_RESOLVE_LOCATION_IN_PROGRESS, BasePredictionWidgetConfigure.DIALOG_GETTING_LOCATION_COORDINATES, onthemereadylistener);
            return;
        }
    }

    public final synchronized void addTheme(ThemeInfo themeinfo, boolean flag)
    {
        // Re-adding a name replaces the earlier theme.
        themesByName.put(themeinfo.getThemeName(), themeinfo);
        if (flag)
        {
            // The last theme added with flag true becomes the fallback.
            defaultTheme = themeinfo;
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
