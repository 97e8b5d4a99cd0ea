/*
 * Checks when the update service redraws and when it refetches widgets. Widgets are stored
 * straight into the FileCache, the service is started through BaseUpdatePredictionService's static
 * starters, and WidgetHost runs it until it stops itself. Drawn views are read from the shadow
 * AppWidgetManager. A refetch shows as a new last-global-update time in PreferencesHelper, and a
 * scheduled fast update as an alarm whose intent carries EXTRA_FASTUPDATE.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;
import cat.joanpujol.eltemps.android.uk.ElTempsUkApplication;
import cat.joanpujol.eltemps.android.uk.R;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;


import roboguice.RoboGuice;

import unnamed.FileCache;
import unnamed.PreferencesHelper;

/**
 * When the update service refreshes the widgets: the update frequency, the clock's fast update
 * while the screen is on, the refresh icon once drawn, the 2x1 widget's overall day range, and a
 * current-location widget without a place.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ContentImageDecoder.class)
public class WidgetUpdateRulesTest {

    private static final String LONDON = "310001";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WidgetHost host;
    /**
     * Same object as host.app, kept with its own type to reach calculatePurchaseStatus.
     */
    private ElTempsUkApplication app;

    @Before
    public void setUp() throws Exception {
        app = (ElTempsUkApplication) RuntimeEnvironment.getApplication();
        // Each test gets a fresh folder for the host's copy of the forecast data.
        host = new WidgetHost(app, folder.newFolder("data"));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aGlobalUpdateFetchesTheForecastOnlyWhenNinetyPercentOfTheUpdateFrequencyHasPassed() throws Exception {
        int widgetId = host.widgets.createWidget(MOPredictionWidgetProvider.class, R.layout.widget_summary);
        // OVERALL mode makes the 2x1 widget show the day's range as well as the present
        // temperature.
        PredictionWidgetData overall = widget(widgetId, BasePredictionWidgetConfigure.WidgetType.W2x1, LONDON);
        overall.setShowMode(MOPredictionWidgetConfigure.ShowMode.OVERALL.name());
        store(overall);
        globalUpdate();
        assertEquals(host.temperatureNow(LONDON) + "º", text(widgetId, R.id.summary_title));
        // the day's range: London's lines today run from 5.0 to 11.0 degrees in stubs/data
        assertEquals("5º/11º", text(widgetId, R.id.temperature));
        // In the 2x1 layout these are its refresh icon and its progress bar.
        assertLoaded(widgetId, R.id.wpred2x1_view4, R.id.wpred2x1_view3);

        // Half an hour after the last one, with updates every hour: the widget is only redrawn
        Calendar halfAnHourAgo = Calendar.getInstance();
        // Thirty minutes back: with hourly updates, 90% is 54 minutes, so no fetch is due and the
        // stored time has to stay as set.
        halfAnHourAgo.add(Calendar.MINUTE, -30);
        PreferencesHelper.setLastGlobalUpdate(halfAnHourAgo, app);
        globalUpdate();
        // Still equal to the second means the update redrew without stamping a new fetch.
        assertEquals(halfAnHourAgo.getTimeInMillis() / 1000, PreferencesHelper.getLastGlobalUpdate(app).getTimeInMillis() / 1000);

        // With updates every quarter of an hour the forecast is fetched again
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("MS_UPDATE_FREQUENCY", "900000").commit();
        // 900000 ms is 15 minutes, so 90% is 13.5 minutes, well under the 30 already passed; this
        // update fetches.
        globalUpdate();
        // Later than half an hour ago plus 25 minutes means stamped within the last 5 minutes,
        // which only this fetch can do.
        assertTrue(PreferencesHelper.getLastGlobalUpdate(app).getTimeInMillis() > halfAnHourAgo.getTimeInMillis() + 25 * 60 * 1000L);
    }

    /**
     * The clock widget needs premium, so a purchase is recorded first. A fast update with the
     * screen interactive redraws the hour and schedules the next fast alarm; with the screen off
     * it draws nothing and cancels that alarm.
     */
    @Test
    public void theClockIsRedrawnEveryMinuteOnlyWhileTheScreenIsOn() throws Exception {
        Billing billing = RoboGuice.getInjector(app).getInstance(Billing.class);
        billing.addPurchase(new Purchase("premium", Purchase.State.PURCHASED));
        app.calculatePurchaseStatus();
        idleMainLooper();
        int widgetId = host.widgets.createWidget(MOClockWidgetProvider4x2.class, R.layout.widget_clock);
        store(widget(widgetId, BasePredictionWidgetConfigure.WidgetType.WCLOCK_4x2, LONDON));
        // Marks a global update as just done, so by the 90% rule no fetch is due during the fast
        // updates.
        PreferencesHelper.setLastGlobalUpdate(Calendar.getInstance(), app);
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // the first fast update of a new process; Robolectric keeps the static state of earlier tests
        Field scheduled = BaseUpdatePredictionService.class.getDeclaredField("fastUpdateScheduled");
        scheduled.setAccessible(true);
        // A static field, so it is set on a null instance.
        scheduled.setBoolean(null, false);

        shadowOf(power).setIsInteractive(true);
        fastUpdate();
        // HOUR_OF_DAY is 0 to 23 and is compared unpadded, for example "9" rather than "09".
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)), text(widgetId, R.id.clock_hour));
        assertTrue("fast update scheduled", fastAlarmScheduled());
        assertLoaded(widgetId, R.id.wclock4x2_widget_view12, R.id.wclock4x2_widget_view11);

        ((TextView) host.widgets.getViewFor(widgetId).findViewById(R.id.clock_hour)).setText("");
        // The hour is blanked first, so if it is still empty after the next fast update, nothing
        // was drawn while the screen was off.
        shadowOf(power).setIsInteractive(false);
        fastUpdate();
        assertEquals("", text(widgetId, R.id.clock_hour));
        assertFalse("fast update cancelled", fastAlarmScheduled());
    }

    /**
     * No town is stored and WidgetHost has both location providers off, so the widget gets the
     * unavailable message under the current-location title.
     */
    @Test
    public void aCurrentLocationWidgetWithoutAPlaceSaysThatTheLocationIsUnavailable() throws Exception {
        int widgetId = host.widgets.createWidget(MOPredictionWidgetProvider.class, R.layout.widget_summary);
        PredictionWidgetData widget = widget(widgetId, BasePredictionWidgetConfigure.WidgetType.W2x1, null);
        widget.setUseCurrentLocation(true);
        store(widget);

        globalUpdate();

        assertEquals(app.getString(R.string.currentLocationUnavailable), text(widgetId, R.id.messageText));
        assertEquals(app.getString(R.string.currentLocation), text(widgetId, R.id.titleText));
    }

    /** A widget as its configure screen saves it */
    static PredictionWidgetData widget(int widgetId, BasePredictionWidgetConfigure.WidgetType type, String town) {
        PredictionWidgetData widget = new PredictionWidgetData();
        widget.setWidgetId(widgetId);
        widget.setWidgetType(type.name());
        widget.setTownKey(town);
        // The display name is set only along with a town, so a null town leaves both empty, as in
        // a current-location widget.
        widget.setDisplayName(town != null ? "London" : null);
        // Tests that want the day's range switch this to OVERALL after building.
        widget.setShowMode(MOPredictionWidgetConfigure.ShowMode.ACTUAL.name());
        widget.setTheme("ukweather");
        return widget;
    }

    private void store(PredictionWidgetData widget) throws Exception {
        // Stored under the widget's own key, just as the configure screens save it.
        RoboGuice.getInjector(app).getInstance(FileCache.class).writeObject(widget.getWidgetKey(), widget);
    }

    private void globalUpdate() throws InterruptedException {
        // The start is only recorded under Robolectric, so the recorded intent is fetched and run
        // through the host.
        BaseUpdatePredictionService.startGlobalUpdate(app);
        host.runUpdateService(host.lastUpdateStart());
    }

    private void fastUpdate() throws InterruptedException {
        BaseUpdatePredictionService.startFastUpdate(app);
        host.runUpdateService(host.lastUpdateStart());
    }

    private boolean fastAlarmScheduled() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // A cancelled alarm is dropped from this list, so any match means a fast update is still
        // pending.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getBooleanExtra(BaseUpdatePredictionService.EXTRA_FASTUPDATE, false)) {
                return true;
            }
        }
        return false;
    }

    /** Once the widget is drawn, its refresh icon shows and its progress bar is gone */
    private void assertLoaded(int widgetId, int refreshId, int progressId) {
        View widget = host.widgets.getViewFor(widgetId);
        // Checked on the drawn view tree, after the update service finished.
        assertEquals(View.VISIBLE, ((ImageView) widget.findViewById(refreshId)).getVisibility());
        assertEquals(View.GONE, ((ProgressBar) widget.findViewById(progressId)).getVisibility());
    }

    private String text(int widgetId, int id) {
        // Reads the view tree that the shadow widget manager last drew for the widget.
        View view = host.widgets.getViewFor(widgetId).findViewById(id);
        return String.valueOf(((TextView) view).getText());
    }
}
