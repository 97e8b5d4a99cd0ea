package cat.joanpujol.android.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import cat.joanpujol.android.provider.AssetsContentProvider;
import cat.joanpujol.android.provider.ResourcesContentProvider;

import com.google.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.ExternalStorage;
import unnamed.ServiceException;
import unnamed.DatabaseInitException;

/**
 * Describes one theme and where its images live: assets, resources or external storage (SD).
 */
public class ThemeInfo
{

    /**
     * Leaves resourceIdsMap null, so getUri is usable only if place is not RESOURCES.
     */
    public ThemeInfo(String s, String s1, Theme.ThemePlace themeplace, String s2, URL url, int i)
    {
        this(s, s1, themeplace, s2, url, i, null);
    }

    public ThemeInfo(String s, String s1, Theme.ThemePlace themeplace, String s2, URL url, int i, Map<String, Integer> map)
    {
        themeName = s;
        label = s1;
        fileSuffix = s2;
        downloadUrl = url;
        fileCount = i;
        resourceIdsMap = map;
        place = themeplace;
        // For a theme "foo" this is "themes/foo", both the asset folder and the subfolder under
        // external files.
        assetPath = (new StringBuilder("themes/")).append(s).toString();
    }

    public final String getThemeName()
    {
        return themeName;
    }

    public final boolean isBundled()
    {
        // Bundled themes ship with the app and always count as installed.
        return place == Theme.ThemePlace.ASSETS || place == Theme.ThemePlace.RESOURCES;
    }

    /**
     * Returns null when the image is absent from this theme.
     */
    public final Uri getUri(String s)
    {
        assert s != null && s.length() != 0;
        Uri uri = null;
        if (place == Theme.ThemePlace.ASSETS)
        {
            String s1 = (new StringBuilder(String.valueOf(assetPath))).append("/").append(s).append(fileSuffix).toString();
            // The asset listing is read once and cached for later lookups.
            if (imagesInAssets == null)
            {
                loadImagesInAssets();
            }
            if (imagesInAssets.contains((new StringBuilder(String.valueOf(s))).append(fileSuffix).toString()))
            {
                uri = AssetsContentProvider.getAssetUri(s1);
            }
        } else
        if (place == Theme.ThemePlace.RESOURCES)
        {
            Integer integer = resourceIdsMap.get(s);
            if (integer != null)
            {
                uri = ResourcesContentProvider.getResourceUri(integer.intValue());
            }
        } else
        {
            File file = getThemeDir();
            File file1 = new File(file, (new StringBuilder(String.valueOf(s))).append(fileSuffix).toString());
            if (file1.exists())
            {
                uri = Uri.fromFile(file1);
            }
        }
        return uri;
    }

    public final File getThemeDir()
    {
        // Only SD themes have a directory; the other places throw.
        if (place != Theme.ThemePlace.SD)
        {
            throw new ServiceException((new StringBuilder("geThemeDir not supported in place ")).append(place).toString());
        } else
        {
            File file = ExternalStorage.getFilesDir(context);
            return new File(file, assetPath);
        }
    }

    private void loadImagesInAssets()
    {
        try
        {
            imagesInAssets = new HashSet<>();
            String as[] = assets.list(assetPath);
            int j = as.length;
            for (int i = 0; i < j; i++)
            {
                String s = as[i];
                imagesInAssets.add(s);
            }

            return;
        }
        catch (IOException e)
        {
            // Reset on failure so the next call retries instead of using a partial set.
            imagesInAssets = null;
            throw new DatabaseInitException("Error initializing imagesInAssets", e);
        }
    }

    public final URL getDownloadUrl()
    {
        return downloadUrl;
    }

    public final int getFileCount()
    {
        return fileCount;
    }

    private String themeName;
    private String label;
    private String fileSuffix;
    private String assetPath;
    private Map<String, Integer> resourceIdsMap;
    private Set<String> imagesInAssets;
    private Theme.ThemePlace place;
    private URL downloadUrl;
    private int fileCount;
    @Inject
    private Context context;
    @Inject
    private AssetManager assets;
}
