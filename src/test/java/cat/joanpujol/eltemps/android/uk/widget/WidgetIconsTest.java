/*
 * Checks that the URIs ThemeManager builds for weather icons are served by the app's two content
 * providers: a bundled style is served through the assets provider, and the metoffice style
 * through the resources provider. Each test compares the bytes read through the ContentResolver
 * with the bytes read directly from assets or raw resources, so a provider serving the wrong file
 * fails even when its URI looks right.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.net.Uri;

import cat.joanpujol.android.widget.ThemeManager;
import cat.joanpujol.eltemps.android.uk.provider.MOAssetsContentProvider;
import cat.joanpujol.eltemps.android.uk.provider.MOResourcesContentProvider;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

/**
 * The widgets' weather icons: the content URIs that their RemoteViews load are served by the
 * application's icon providers.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetIconsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Lets work the application posted at start run before the providers are attached.
        idleMainLooper();
        // The host's part: Android attaches the manifest's providers when the process starts
        Robolectric.setupContentProvider(MOAssetsContentProvider.class);
        Robolectric.setupContentProvider(MOResourcesContentProvider.class);
    }

    @Test
    public void anIconOfABundledStyleResolvesThroughTheAssetsProvider() throws IOException {
        ThemeManager themes = RoboGuice.getInjector(app).getInstance(ThemeManager.class);

        // Code 1 is the sunny icon, as the SUNNY resource compared in the next test shows.
        Uri sunny = themes.getBitmapUri("1", true, "ukweather");

        assertEquals("content://cat.joanpujol.eltemps.android.uk.provider.MOAssetsContentProvider/themes/ukweather/1.png", sunny.toString());
        // The provider must serve exactly the asset file that its URI path names.
        assertArrayEquals(read(app.getAssets().open("themes/ukweather/1.png")), read(app.getContentResolver().openInputStream(sunny)));
    }

    @Test
    public void anIconOfTheMetOfficeStyleResolvesThroughTheResourcesProvider() throws IOException {
        ThemeManager themes = RoboGuice.getInjector(app).getInstance(ThemeManager.class);

        Uri sunny = themes.getBitmapUri("1", true, "metoffice");

        // Only the authority is checked here; the byte comparison below decides which resource is
        // served.
        assertEquals("cat.joanpujol.eltemps.android.uk.provider.MOResourcesContentProvider", sunny.getAuthority());
        assertArrayEquals(read(app.getResources().openRawResource(MOTownWeather.SUNNY.getResource())),
                read(app.getContentResolver().openInputStream(sunny)));
    }

    /**
     * Copies the stream in 1 KB chunks until read returns no bytes, then closes it.
     */
    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
