package cat.joanpujol.eltemps.android.uk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.TownFragmentState;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

import datastandin.DataServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import roboguice.RoboGuice;

import unnamed.WeatherPagerAdapter;

/**
 * The main screen as the launcher opens it on a device in a town: today's forecast of the town,
 * its five-day list, the refresh, a place searched for and the favourite toggle. The data
 * stand-in serves stubs/data with the town forecasts moved to start today (the observations stay
 * old, so the forecast gives the current values).
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static final String LONDON = "310001";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File data;
    private DataServer server;
    private Application app;
    private MainActivity opened;

    @Before
    public void setUp() throws IOException {
        data = TodayData.copy(new File("stubs/data"), folder.newFolder("data"), false);
        server = DataServer.start(data);
        System.setProperty("eltemps.server", server.url());
        app = RuntimeEnvironment.getApplication();
        idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        waitForLoads(opened);
        System.clearProperty("eltemps.server");
        server.stop();
    }

    @Test
    public void theForecastOfTheTownWhereTheDeviceIsShowsItsTemperatureNow() throws Exception {
        final MainActivity activity = openIn(51.5072, -0.1276).get();

        waitFor(shows(activity, "London"));
        assertTrue(shows(activity, temperatureNow(data, LONDON) + "º").call());
        assertTrue(shows(activity, "London and South East England").call());
    }

    @Test
    public void theFiveDayListShowsTodaysLinesFromNowThenTheNextDays() throws Exception {
        MainActivity activity = openIn(51.5072, -0.1276).get();
        waitFor(shows(activity, "London"));

        WeatherPagerAdapter pages = (WeatherPagerAdapter) activity.getPager().getAdapter();
        int fiveDays = pages.typeToPosition(2);
        assertEquals("Five days", pages.getPageTitle(fiveDays));
        activity.getPager().setCurrentItem(fiveDays);
        idleMainLooper();

        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + activity.getPager().getId() + ":" + pages.getItemId(fiveDays));
        ListView list = (ListView) page.getView().findViewById(android.R.id.list);
        List<String> items = itemTexts(list);

        // today's header, then the line covering now with its temperature and the later lines
        assertTrue(items.get(0), items.get(0).startsWith("TODAY - "));
        int hour = hourOfLineNow();
        assertTrue(items.get(1), items.get(1).startsWith(String.format("%02d:00 %.1f ", hour, Double.parseDouble(temperatureAt(data, LONDON, hour)))));
        int header = 1 + (24 - hour) / 3;
        assertTrue(items.get(header), items.get(header).startsWith("TOMORROW - "));
        assertTrue(items.get(header + 1), items.get(header + 1).startsWith("00:00 "));
    }

    @Test
    public void refreshFetchesTheForecastAgain() throws Exception {
        MainActivity activity = openIn(51.5072, -0.1276).get();
        waitFor(shows(activity, temperatureNow(data, LONDON) + "º"));

        // the server's forecast changes: the refresh shows the new one
        setTemperatureNow(LONDON, "31.2");
        assertFalse(shows(activity, "31º").call());
        selectMenuItem(activity, "Refresh");

        waitFor(shows(activity, "31º"));
    }

    @Test
    public void dataOlderThanFifteenMinutesIsFetchedAgainWhenTheScreenStartsAgain() throws Exception {
        ActivityController<MainActivity> controller = openInLondonThenChangeTheForecast();
        MainActivity activity = controller.get();

        // the screen is left for 16 minutes: what was loaded, and its cached copy, are that old
        controller.pause().stop();
        long sixteenMinutesAgo = System.currentTimeMillis() - 16 * 60 * 1000L;
        stateFragment(activity).getState().setPredictionLoadedResult(
                new LoadingResult(LoadingResult.Result.LOADED, sixteenMinutesAgo));
        assertTrue(new File(app.getCacheDir(), MOPredictionData.keyFor(LONDON)).setLastModified(sixteenMinutesAgo));
        controller.restart().start().resume();

        waitFor(shows(activity, "31º"));
    }

    @Test
    public void openingTheSettingsFetchesTheForecastAgainWhenTheScreenStartsAgain() throws Exception {
        ActivityController<MainActivity> controller = openInLondonThenChangeTheForecast();
        MainActivity activity = controller.get();

        // what the screen shows is fresh, its cached copy is not
        assertTrue(new File(app.getCacheDir(), MOPredictionData.keyFor(LONDON)).setLastModified(System.currentTimeMillis() - 16 * 60 * 1000L));
        activity.onNavigationItemSelected(ElTempsBaseFragmentActivity.settingsMenuIndex, 0);
        controller.pause().stop().restart().start().resume();

        waitFor(shows(activity, "31º"));
    }

    @Test
    public void aPlaceSearchedForOrSuggestedWhileTheScreenIsInFrontIsShown() throws Exception {
        ActivityController<MainActivity> controller = openIn(51.5072, -0.1276);
        waitFor(shows(controller.get(), "London"));

        // the search typed in the action bar comes to the screen in front, paused meanwhile
        controller.pause().newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Exe")).resume();

        waitFor(shows(controller.get(), "Exeter"));
        assertFalse(shows(controller.get(), "London").call());

        // a suggestion tapped brings the place's key
        controller.pause().newIntent(new Intent("com.example.eltemps.android.uk.SUGGEST_CLICKED", Uri.parse("310003"))).resume();
        waitFor(shows(controller.get(), "Manchester"));
    }

    @Test
    public void theFavouriteToggleMarksThePlaceForTheNextStart() throws Exception {
        MainActivity activity = openIn(51.5072, -0.1276).get();
        TownFragmentState state = stateFragment(activity).getState();
        waitFor(() -> shows(activity, "London").call() && state.isAllLoaded());
        // each showing of the forecast reads the flag into the toggle in the background: those
        // reads end before the tap
        for (int i = 0; i < 20; i++) {
            idleMainLooper();
            Thread.sleep(25);
        }
        final ToggleButton toggle = (ToggleButton) activity.findViewById(R.id.prediction_image);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        final PlaceRepository places = RoboGuice.getInjector(app).getInstance(PlaceRepository.class);
        waitFor(() -> places.isFavorite(places.getPlace(LONDON)));

        // a new start builds a new repository over a newly opened database
        RoboGuice.destroyInjector(app);
        final MainActivity again = openIn(51.5072, -0.1276).get();
        waitFor(() -> shows(again, "London").call()
                && ((ToggleButton) again.findViewById(R.id.prediction_image)).isChecked());
    }

    @Test
    public void aForecastThatCantBeFetchedShowsTheErrorAndRetry() throws Exception {
        // Cardiff is a town of the database that the data server has no forecast for
        final MainActivity activity = openIn(51.4816, -3.1791).get();
        final MOTownPredictionStateFragment state = stateFragment(activity);

        waitFor(() -> state.getState().getPredictionLoadedResult().isError() && shows(activity, "Retry").call());
        String message = state.getState().getPredictionLoadedResult().getErrorMessage();
        assertTrue(message, message != null && shows(activity, message).call());
        assertFalse(shows(activity, "Cardiff").call());
    }

    /** The launcher's start, on a device at the given position */
    private ActivityController<MainActivity> openIn(double latitude, double longitude) throws Exception {
        Device.locateAt(app, latitude, longitude);
        Device.bindableServices(app);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        opened = controller.get();
        return controller;
    }

    /** The launcher's start in London once it shows the forecast; then the server's forecast says 31.2º now */
    private ActivityController<MainActivity> openInLondonThenChangeTheForecast() throws Exception {
        ActivityController<MainActivity> controller = openIn(51.5072, -0.1276);
        waitFor(shows(controller.get(), temperatureNow(data, LONDON) + "º"));
        setTemperatureNow(LONDON, "31.2");
        return controller;
    }

    /** The screen's loads end here, so that none of them reaches the next test */
    public static void waitForLoads(MainActivity activity) throws Exception {
        TownFragmentState state = stateFragment(activity).getState();
        waitFor(() -> state.isAllLoaded() || state.getPredictionLoadedResult().isError());
    }

    private static MOTownPredictionStateFragment stateFragment(MainActivity activity) {
        return (MOTownPredictionStateFragment) activity.getSupportFragmentManager().findFragmentByTag("state_fragment");
    }

    /** Selects the options menu's item with the title, as a tap on it does */
    public static void selectMenuItem(Activity activity, String title) {
        // the window asks the activity for its options menu, then passes on the item tapped
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.equals(String.valueOf(item.getTitle()))) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                return;
            }
        }
        throw new AssertionError("No menu item " + title);
    }

    /** Hour of the forecast line covering now: lines are every three hours */
    private static int hourOfLineNow() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 3 * 3;
    }

    private static File forecastFile(File data, String placeKey) {
        return new File(data, "public/data/TownCache/Forecast/" + placeKey + ".xml");
    }

    /** The temperature of today's line at the hour in the served forecast */
    private static String temperatureAt(File data, String placeKey, int hour) throws IOException {
        String xml = new String(Files.readAllBytes(forecastFile(data, placeKey).toPath()), StandardCharsets.UTF_8);
        String today = xml.substring(xml.indexOf("<Day "), xml.indexOf("</Day>"));
        String line = today.substring(today.indexOf(String.format("<TimeStep time=\"%02d:00\">", hour)));
        return line.substring(line.indexOf("<Temperature>") + "<Temperature>".length(), line.indexOf("</Temperature>"));
    }

    public static long temperatureNow(File data, String placeKey) throws IOException {
        return Math.round(Double.parseDouble(temperatureAt(data, placeKey, hourOfLineNow())));
    }

    private void setTemperatureNow(String placeKey, String temperature) throws IOException {
        String xml = new String(Files.readAllBytes(forecastFile(data, placeKey).toPath()), StandardCharsets.UTF_8);
        int line = xml.indexOf(String.format("<TimeStep time=\"%02d:00\">", hourOfLineNow()));
        int start = xml.indexOf("<Temperature>", line) + "<Temperature>".length();
        xml = xml.substring(0, start) + temperature + xml.substring(xml.indexOf("</Temperature>", start));
        Files.write(forecastFile(data, placeKey).toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    /** The texts of each item of the list, joined by spaces */
    private static List<String> itemTexts(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collectTexts(adapter.getView(i, null, list), texts);
            items.add(texts.toString().trim());
        }
        return items;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Whether a shown view of the window has the text */
    private static Callable<Boolean> shows(final MainActivity activity, final String text) {
        return () -> shows(activity.getWindow().getDecorView(), text);
    }

    /** Whether the view, or one inside it, shows the text */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the main looper and the background tasks run until the condition holds */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleMainLooper();
            Thread.sleep(50);
        }
    }

}
