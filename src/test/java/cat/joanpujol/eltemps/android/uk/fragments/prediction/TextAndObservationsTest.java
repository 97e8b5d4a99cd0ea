/*
 * Opens the main activity as the launcher does, with a simulated location in London and data
 * served from a temporary copy of stubs/data, then moves the pager to a page type and polls until
 * that page's fragment shows the expected text. Page types become pager positions through
 * WeatherPagerAdapter.typeToPosition, and fragments are found by the tag that FragmentPagerAdapter
 * gives them. The observations test reads its expected value from the same copied XML the server
 * serves, so it follows whatever the copy holds. The parser test feeds a small XML string straight
 * to the injected PeriodParser.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import cat.joanpujol.eltemps.android.uk.Device;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.TodayData;

import datastandin.DataServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

import unnamed.PeriodParser;
import unnamed.PredictionState;
import unnamed.WeatherPagerAdapter;

/**
 * The Textual and Observations pages of the main screen opened on London (region se), and the
 * rules of the text forecast's parser. The data stand-in serves stubs/data with the forecasts
 * moved to today and the observations moved so that the latest is of this hour.
 */
@RunWith(RobolectricTestRunner.class)
public class TextAndObservationsTest {

    private static final String LONDON = "310001";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File data;
    private DataServer server;
    private Application app;

    @Before
    public void setUp() throws IOException {
        // Each test gets its own copy in the temporary folder, so shifting dates in the copy never
        // touches stubs/data itself.
        data = TodayData.copy(new File("stubs/data"), folder.newFolder("data"), true);
        server = DataServer.start(data);
        System.setProperty("eltemps.server", server.url());
        app = RuntimeEnvironment.getApplication();
        // Runs the tasks posted while the application started, before any test step.
        idleMainLooper();
    }

    @After
    public void tearDown() {
        System.clearProperty("eltemps.server");
        server.stop();
    }

    @Test
    public void theTextualPageShowsTheRegionsTextOfItsFirstTab() throws Exception {
        MainActivity activity = openOnPage(3);

        MainScreenTest.waitFor(shows(activity, 3, "Cloudy with outbreaks of rain, turning brighter from the west later."));
        // Checked once without polling, since the body text found above already shows the page has
        // loaded.
        assertTrue(shows(activity, 3, "Headline").call());
    }

    @Test
    public void theEarlierDataBannerOfTheTextualPageGoesWhenTheFreshTextArrives() throws Exception {
        MainActivity activity = openOnPage(0);
        // Lets the first load finish, so the refresh below starts from text that is already shown.
        MainScreenTest.waitForLoads(activity);

        // a refresh keeps the text shown as earlier data, and the page opened meanwhile shows its banner
        MainScreenTest.selectMenuItem(activity, "Refresh");
        WeatherPagerAdapter pages = (WeatherPagerAdapter) activity.getPager().getAdapter();
        // false turns off the scroll animation, so the page switches at once and the banner is
        // checked before the refreshed loads complete.
        activity.getPager().setCurrentItem(pages.typeToPosition(3), false);
        View banner = activity.findViewById(R.id.mo_town_prediction_observation_container);
        assertEquals(View.VISIBLE, banner.getVisibility());

        MainScreenTest.waitForLoads(activity);
        // Once the refreshed loads finish, the fresh text replaces the earlier data and the banner
        // is hidden.
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void theObservationsPageShowsTheLatestObservedTemperature() throws Exception {
        MainActivity activity = openOnPage(4);

        String xml = new String(Files.readAllBytes(new File(data, "public/data/ObsCache/Observation/3001.xml").toPath()), StandardCharsets.UTF_8);
        // For a file holding <Temperature>9</Temperature> and later <Temperature>12</Temperature>,
        // lastIndexOf finds the second start tag, last points just past it, and indexOf from there
        // finds its closing tag, giving "12", the last reading in the file.
        int last = xml.lastIndexOf("<Temperature>") + "<Temperature>".length();
        String temperature = xml.substring(last, xml.indexOf("</Temperature>", last));
        MainScreenTest.waitFor(shows(activity, 4, temperature));
    }

    @Test
    public void aPeriodWithoutParagraphsHasNoDaysAndTheNextPeriodKeepsItsOwn() {
        // The first period is self-closing, so the parser must neither carry the next period's
        // paragraph into it nor drop that paragraph from its own period.
        PredictionState text = parse("<RegionalFcst><Period id=\"day1to2\"/>"
                + "<Period id=\"day3to5\"><Paragraph title=\"Outlook:\">Mild.</Paragraph></Period></RegionalFcst>");

        assertTrue(text.getPeriod("day1to2").getDays().isEmpty());
        assertEquals(1, text.getPeriod("day3to5").getDays().size());
        // The title attribute "Outlook:" comes back as "Outlook", without its trailing colon.
        assertEquals("Outlook", text.getPeriod("day3to5").getDays().get(0).getTitle());
    }

    private PredictionState parse(String xml) {
        // Taken from the injector so the parser gets the dependencies the app wires for it.
        PeriodParser parser = RoboGuice.getInjector(app).getInstance(PeriodParser.class);
        return (PredictionState) parser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /** The launcher's start on a device in London, then a swipe to the page of the type */
    private MainActivity openOnPage(int type) throws Exception {
        // The first page then names the place found for this position, which the wait below
        // checks.
        Device.locateAt(app, 51.5072, -0.1276);
        Device.bindableServices(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        MainScreenTest.waitFor(shows(activity, 0, "London"));
        WeatherPagerAdapter pages = (WeatherPagerAdapter) activity.getPager().getAdapter();
        activity.getPager().setCurrentItem(pages.typeToPosition(type));
        // Runs what the page change posted on the main looper before the page is inspected.
        idleMainLooper();
        return activity;
    }

    /** Whether a shown view of the page of the type (0: the whole window) has the text */
    private static Callable<Boolean> shows(final MainActivity activity, final int type, final String text) {
        return () -> {
            // Type 0 searches the whole window instead of one page.
            if (type == 0) {
                return MainScreenTest.shows(activity.getWindow().getDecorView(), text);
            }
            WeatherPagerAdapter pages = (WeatherPagerAdapter) activity.getPager().getAdapter();
            // The tag has the form "android:switcher:<pager id>:<item id>"; a pager with id 5 and
            // item id 3 gives "android:switcher:5:3".
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + activity.getPager().getId() + ":" + pages.getItemId(pages.typeToPosition(type)));
            // Before the fragment is created or has inflated its view the result is false, so
            // waitFor keeps polling instead of failing.
            return page != null && page.getView() != null && MainScreenTest.shows(page.getView(), text);
        };
    }

}
