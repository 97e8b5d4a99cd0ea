package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import cat.joanpujol.eltemps.android.uk.Device;
import cat.joanpujol.eltemps.android.uk.ElTempsUkApplication;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;

import datastandin.DataServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;

import roboguice.RoboGuice;

/**
 * The warnings page of the main screen, opened on Exeter as a warning notification opens it. The
 * data stand-in serves the warnings of stubs/data, made to be in force now.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningsPageTest {

    private static final String EXETER = "310002";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private DataServer server;
    private ElTempsUkApplication app;

    @Before
    public void setUp() throws IOException {
        server = DataServer.start(dataInForce(folder.getRoot()));
        System.setProperty("eltemps.server", server.url());
        app = (ElTempsUkApplication) RuntimeEnvironment.getApplication();
        idle();
        // The host's part: binding to the warning service reaches the service
        Device.bindable(app, MOWeatherWarningService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWarningOfTheSeededPlaceShowsOnThePageWhenPurchased() throws Exception {
        RoboGuice.getInjector(app).getInstance(Billing.class).addPurchase(new Purchase("premium", Purchase.State.PURCHASED));
        app.calculatePurchaseStatus();
        idle();

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, openOn(EXETER)).setup().get();
        final ViewPager pager = activity.getPager();
        MainScreenTest.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getAdapter().getCount() == 5 && MainScreenTest.shows(activity.getWindow().getDecorView(), "Yellow rain warning");
            }
        });
        assertTrue(MainScreenTest.shows(activity.getWindow().getDecorView(), "Devon, Cornwall"));
        assertTrue(MainScreenTest.shows(activity.getWindow().getDecorView(), "Heavy rain may lead to flooding of some roads and homes."));
    }

    /** The intent of a warning notification's tap */
    private Intent openOn(String placeKey) {
        return new Intent(app, MainActivity.class).putExtra("startedFromWarning", true).putExtra("placeKey", placeKey);
    }

    /** stubs/data, with its warnings valid from an hour ago until tomorrow */
    public static File dataInForce(File dir) throws IOException {
        final Path from = new File("stubs/data").toPath();
        final Path to = dir.toPath();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target);
                }
            }
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        Path warnings = to.resolve("public/data/PWSCache/Warnings/All.xml");
        String xml = new String(Files.readAllBytes(warnings), StandardCharsets.UTF_8)
                .replaceAll("<validFrom>[^<]*<", "<validFrom>" + iso.format(new Date(now - 3600000L)) + "<")
                .replaceAll("<validTo>[^<]*<", "<validTo>" + iso.format(new Date(now + 86400000L)) + "<");
        Files.write(warnings, xml.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
