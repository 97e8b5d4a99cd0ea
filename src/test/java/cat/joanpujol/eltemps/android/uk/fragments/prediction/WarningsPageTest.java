/*
 * Serves a copy of stubs/data whose warnings are rewritten to be valid from an hour ago until a
 * day from now, so they count as current whenever the tests run. Each test opens the main activity
 * with the extras a warning notification's tap carries, for the place key EXETER. After a premium
 * purchase the pager has five pages and the Current page's banner switches to the warnings;
 * without the purchase it has four and the banner starts the premium activity. warningBanner polls
 * until the banner is visible, because warnings load after the activity starts.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import cat.joanpujol.eltemps.android.uk.Device;
import cat.joanpujol.eltemps.android.uk.ElTempsUkApplication;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;
import cat.joanpujol.eltemps.android.uk.TodayData;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.activity.MOPremiumVersionActivity;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;

import datastandin.DataServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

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

import unnamed.WeatherPagerAdapter;

/**
 * The warnings page of the main screen, opened on Exeter as a warning notification opens it, and
 * the warning banner of its Current page. The data stand-in serves the warnings of stubs/data,
 * made to be in force now.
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
        // The folder root itself receives the copy, so dataInForce writes into the directory it is
        // given.
        server = DataServer.start(dataInForce(folder.getRoot()));
        System.setProperty("eltemps.server", server.url());
        app = (ElTempsUkApplication) RuntimeEnvironment.getApplication();
        idleMainLooper();
        // The host's part: binding to the warning service reaches the service
        Device.bindable(app, MOWeatherWarningService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aWarningOfTheSeededPlaceShowsOnThePageWhenPurchased() throws Exception {
        // The purchase must be in the injected Billing before the status is recalculated, or the
        // recalculation would not see it.
        RoboGuice.getInjector(app).getInstance(Billing.class).addPurchase(new Purchase("premium", Purchase.State.PURCHASED));
        app.calculatePurchaseStatus();
        // Runs any work the recalculation posted before the activity is built, so the activity
        // starts in the premium state.
        idleMainLooper();

        final MainActivity activity = Robolectric.buildActivity(MainActivity.class, openOn(EXETER)).setup().get();
        final ViewPager pager = activity.getPager();
        // Polls for both conditions together: five pages show the warnings page has been added,
        // and the text shows its warning has loaded.
        MainScreenTest.waitFor(() -> pager.getAdapter().getCount() == 5 && MainScreenTest.shows(activity.getWindow().getDecorView(), "Yellow rain warning"));
        assertTrue(MainScreenTest.shows(activity.getWindow().getDecorView(), "Devon, Cornwall"));
        assertTrue(MainScreenTest.shows(activity.getWindow().getDecorView(), "Heavy rain may lead to flooding of some roads and homes."));

        // The banner of the Current page turns the pager to the warnings
        warningBanner(activity).performClick();
        // The banner's click must land on the position the adapter maps type 1 to, not on a fixed
        // index.
        assertEquals(((WeatherPagerAdapter) pager.getAdapter()).typeToPosition(1), pager.getCurrentItem());
        // Waits for the loads the page switch started, so none are still running when the test
        // ends.
        MainScreenTest.waitForLoads(activity);
    }

    @Test
    public void theWarningBannerLeadsAnUnpaidUserToThePremiumVersion() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, openOn(EXETER)).setup().get();

        // No purchase is recorded in this test, so the click takes the path for an unpaid user.
        warningBanner(activity).performClick();
        MainScreenTest.waitForLoads(activity);

        // the screen may also have opened a server message
        List<String> started = new ArrayList<String>();
        // getNextStartedActivity removes each intent it returns, so the loop drains the whole
        // queue; checking only the first could miss the premium activity when another was started
        // before it.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.contains(MOPremiumVersionActivity.class.getName()));
        // Without a purchase no warnings page is added, leaving four pages.
        assertEquals(4, activity.getPager().getAdapter().getCount());
    }

    /** The warning banner of the Current page, once the place's warnings have loaded */
    private static View warningBanner(final MainActivity activity) throws Exception {
        MainScreenTest.waitFor(() -> {
            // The banner may not exist before the Current page is inflated, hence the null check
            // before its visibility.
            View banner = activity.findViewById(R.id.severity_warning_container);
            return banner != null && banner.getVisibility() == View.VISIBLE;
        });
        // Looked up again after the wait, because the polled condition returns only a boolean.
        return activity.findViewById(R.id.severity_warning_container);
    }

    /** The intent of a warning notification's tap */
    private Intent openOn(String placeKey) {
        // These two extras make the activity open on the given place as a warning notification's
        // tap does.
        return new Intent(app, MainActivity.class).putExtra("startedFromWarning", true).putExtra("placeKey", placeKey);
    }

    /** stubs/data, with its forecasts starting today and its warnings valid from an hour ago until tomorrow */
    public static File dataInForce(File dir) throws IOException {
        final Path to = TodayData.copy(new File("stubs/data"), dir, false).toPath();
        // With Z and UTC, each time is written with a +0000 offset.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        Path warnings = to.resolve("public/data/PWSCache/Warnings/All.xml");
        // Each pattern matches an opening tag, its text and the next '<' that starts the closing
        // tag, and the replacement puts that '<' back; replaceAll rewrites every warning in the
        // file.
        String xml = new String(Files.readAllBytes(warnings), StandardCharsets.UTF_8)
                .replaceAll("<validFrom>[^<]*<", "<validFrom>" + iso.format(new Date(now - 3600000L)) + "<")
                .replaceAll("<validTo>[^<]*<", "<validTo>" + iso.format(new Date(now + 86400000L)) + "<");
        // Written back before returning, so a server started on dir serves the shifted times.
        Files.write(warnings, xml.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

}
