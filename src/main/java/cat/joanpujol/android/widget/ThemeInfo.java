/*
 * Describes one icon theme and resolves its image names to URIs according to the theme's place.
 * ASSETS themes are looked up under themes/<name> in the app assets. RESOURCES themes go through a
 * map from image name to resource id. Other themes are files in a themes/<name> directory under
 * ExternalStorage.getFilesDir. The theme's file suffix is appended to image names before any file
 * lookup. Context and AssetManager are field-injected, and the asset listing is loaded on first
 * use and cached.
 */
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

public class ThemeInfo
{

    public ThemeInfo(String themeName, String label, Theme.ThemePlace place, String fileSuffix, URL downloadUrl, int fileCount)
    {
        this(themeName, label, place, fileSuffix, downloadUrl, fileCount, null);
    }

    public ThemeInfo(String themeName, String label, Theme.ThemePlace place, String fileSuffix, URL downloadUrl, int fileCount, Map<String, Integer> resourceIdsMap)
    {
        this.themeName = themeName;
        this.label = label;
        this.fileSuffix = fileSuffix;
        this.downloadUrl = downloadUrl;
        this.fileCount = fileCount;
        this.resourceIdsMap = resourceIdsMap;
        this.place = place;
        // For a theme named "classic" this gives "themes/classic", the path used both in assets
        // and under external storage.
        assetPath = (new StringBuilder("themes/")).append(themeName).toString();
    }

    public final String getThemeName()
    {
        return themeName;
    }

    /**
     * ThemeManager treats bundled themes as installed without checking any files.
     */
    public final boolean isBundled()
    {
        return place == Theme.ThemePlace.ASSETS || place == Theme.ThemePlace.RESOURCES;
    }

    public final Uri getUri(String imageName)
    {
        assert imageName != null && imageName.length() != 0;
        Uri uri = null;
        if (place == Theme.ThemePlace.ASSETS)
        {
            String assetFile = (new StringBuilder(String.valueOf(assetPath))).append("/").append(imageName).append(fileSuffix).toString();
            if (imagesInAssets == null)
            {
                loadImagesInAssets();
            }
            // Membership is checked against the cached listing, so a missing asset yields null
            // rather than a URI to a nonexistent file; for example, "sun_d" with suffix ".png"
            // checks for "sun_d.png".
            if (imagesInAssets.contains((new StringBuilder(String.valueOf(imageName))).append(fileSuffix).toString()))
            {
                uri = AssetsContentProvider.getAssetUri(assetFile);
            }
        } else
        if (place == Theme.ThemePlace.RESOURCES)
        {
            // Keys are bare image names without the suffix, and a name absent from the map gives a
            // null URI.
            Integer resourceId = resourceIdsMap.get(imageName);
            if (resourceId != null)
            {
                uri = ResourcesContentProvider.getResourceUri(resourceId.intValue());
            }
        } else
        {
            // Any other place is treated as a downloaded theme, and a URI is returned only when
            // the file exists on disk.
            File themeDir = getThemeDir();
            File imageFile = new File(themeDir, (new StringBuilder(String.valueOf(imageName))).append(fileSuffix).toString());
            if (imageFile.exists())
            {
                uri = Uri.fromFile(imageFile);
            }
        }
        return uri;
    }

    public final File getThemeDir()
    {
        // Only SD themes have an on-disk directory; any other place gets a ServiceException.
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
            // The set is created before listing, and on failure it is reset to null below, so the
            // next getUri call retries the listing.
            imagesInAssets = new HashSet<>();
            // The entries are bare file names, which match the suffixed names that getUri builds.
            String names[] = assets.list(assetPath);
            int j = names.length;
            for (int i = 0; i < j; i++)
            {
                String s = names[i];
                imagesInAssets.add(s);
            }

            return;
        }
        catch (IOException e)
        {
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
