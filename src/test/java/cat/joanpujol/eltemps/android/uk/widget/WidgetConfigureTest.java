/*
 * Drives the widget configure activities end to end under Robolectric and checks what they store
 * and draw. Each test creates a widget through the shadow AppWidgetManager of a fresh WidgetHost
 * and opens the matching configure activity with that widget id. It then works the activity's
 * views and waits for it to finish. Finally it reads the saved PredictionWidgetData back from the
 * FileCache, or runs the update service on the intent that the save started, and inspects the
 * widget's drawn views. GeocoderBackend supplies London's address for typed towns, and
 * ContentImageDecoder lets the widget's content-URI icons be decoded.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.android.widget.ThemeManager;
import cat.joanpujol.eltemps.android.base.BasePremiumApplication;
import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.activity.MOPremiumVersionActivity;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;

import roboguice.RoboGuice;

import unnamed.ExternalStorage;
import unnamed.FileCache;

/**
 * Widgets placed on the home screen: their configure screen, the update service that draws them,
 * the premium gate of the clock widget and the icon styles downloaded from the data server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GeocoderBackend.class, ContentImageDecoder.class})
public class WidgetConfigureTest {

    // Town key that the saved widgets and the host's forecast data are compared against; the
    // geocoded London address is expected to end up stored under this key.
    private static final String LONDON = "310001";

    // Gives each test an empty folder, which WidgetHost fills with its own copy of the forecast
    // data, so no test sees files written by another.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private WidgetHost host;

    // The host is built first so the data server, providers and widget manager exist before any
    // configure screen opens. London is added on every run because tearDown empties the static
    // place map of GeocoderBackend.
    @Before
    public void setUp() throws Exception {
        host = new WidgetHost(RuntimeEnvironment.getApplication(), folder.newFolder("data"));
        GeocoderBackend.addPlace("London", 51.50, -0.12);
    }

    // Both the data server and the geocoder's static map outlive a single test, so they are
    // stopped and cleared here to keep them from reaching the next one.
    @After
    public void tearDown() {
        host.stop();
        GeocoderBackend.reset();
    }

    // Typed-town path: with current location unchecked and a town typed, save is enabled, the
    // geocoder's address is picked from a dialog, and the stored widget is then drawn with that
    // town's present temperature.
    @Test
    public void aSummaryWidgetForATypedTownShowsTheForecastTemperatureOfTheTown() throws Exception {
        int widgetId = host.widgets.createWidget(MOPredictionWidgetProvider.class, R.layout.widget_summary);
        Activity configure = configure(MOPredictionWidget2x1Configure.class, widgetId);

        ((CheckBox) configure.findViewById(R.id.wpredconf_current_location)).setChecked(false);
        ((EditText) configure.findViewById(R.id.wpredconf_city)).setText("London");
        Button save = (Button) configure.findViewById(R.id.wpredconf_save);
        assertTrue(save.isEnabled());
        save.performClick();
        // The geocoder's addresses are offered; the chosen one is resolved to the nearest town
        AlertDialog addresses = awaitDialog();
        // GeocoderBackend returns at most one address, and only for a known name, so item 0 is
        // London.
        shadowOf(addresses).clickOnItem(0);
        // The result code, the stored widget and the started update are read only after the screen
        // is finishing, once its background work is done.
        awaitFinish(configure);

        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        PredictionWidgetData stored = storedWidget(widgetId);
        assertEquals(LONDON, stored.getTownKey());
        assertEquals("London", stored.getDisplayName());
        // lastUpdateStart drains every recorded service start and keeps the last one aimed at the
        // update service; its first widget id must be the one just configured.
        Intent update = host.lastUpdateStart();
        assertEquals(widgetId, update.getIntArrayExtra(BaseUpdatePredictionService.EXTRA_WIDGETIDS)[0]);

        // Runs the update service until it stops itself, polling the main looper up to 1000 times
        // at 20 ms, so the widget's views are drawn when this returns.
        host.runUpdateService(update);

        View widget = host.widgets.getViewFor(widgetId);
        // The title is the forecast temperature for the present hour in the host's copied data,
        // followed by a degree sign.
        assertEquals(host.temperatureNow(LONDON) + "º", text(widget, R.id.summary_title));
        assertEquals("London", text(widget, R.id.summary_description));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.summary_content).getVisibility());
        // The weather icon of the default style, loaded through the icon provider
        assertNotNull(((ImageView) widget.findViewById(R.id.summary_icon)).getDrawable());
    }

    // Without a purchase, the clock configure screen keeps save disabled and shows a details
    // button that opens the premium screen as a dialog. A clock widget already stored is then
    // drawn with the premium-required message instead of a forecast.
    @Test
    public void theClockWidgetNeedsThePremiumVersion() throws Exception {
        int widgetId = host.widgets.createWidget(MOClockWidgetProvider4x2.class, R.layout.widget_clock);
        Activity configure = configure(MOClockWidget4x2Configure.class, widgetId);

        assertFalse(configure.findViewById(R.id.wpredconf_save).isEnabled());
        Button details = (Button) configure.findViewById(R.id.wpredconf_details_button);
        assertEquals(View.VISIBLE, details.getVisibility());
        details.performClick();
        // The details click is recorded rather than run, so the started intent is read back from
        // the shadow activity.
        Intent premium = shadowOf(configure).getNextStartedActivity();
        assertEquals(MOPremiumVersionActivity.class.getName(), premium.getComponent().getClassName());
        assertTrue(premium.getBooleanExtra("dialog_mode", false));

        // A clock widget configured while the version was premium
        PredictionWidgetData clock = WidgetUpdateRulesTest.widget(widgetId, BasePredictionWidgetConfigure.WidgetType.WCLOCK_4x2, LONDON);
        // Stored straight into the FileCache, since the locked screen can't save it.
        fileCache().writeObject(clock.getWidgetKey(), clock);
        // No save started the service here, so a global update is started by hand and its recorded
        // intent run.
        BaseUpdatePredictionService.startGlobalUpdate(host.app);
        host.runUpdateService(host.lastUpdateStart());

        View widget = host.widgets.getViewFor(widgetId);
        assertEquals(host.app.getString(R.string.premiumRequired), text(widget, R.id.messageText));
        assertEquals("London", text(widget, R.id.titleText));
    }

    // With a purchased premium item and the number of a network provider on, the clock screen
    // saves at once with current location and starts an update for the widget.
    @Test
    public void aPurchaseFoundByThePurchaseStatusLetsTheClockWidgetBeSaved() throws Exception {
        RoboGuice.getInjector(host.app).getInstance(Billing.class).addPurchase(new Purchase("premium", Purchase.State.PURCHASED));
        ((BasePremiumApplication) host.app).calculatePurchaseStatus();
        // calculatePurchaseStatus posts its outcome to the main looper; idling delivers it before
        // the configure screen reads the status.
        idleMainLooper();
        // WidgetHost turns both location providers off, so the network one is turned back on here
        // for the current-location clock.
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        int widgetId = host.widgets.createWidget(MOClockWidgetProvider4x2.class, R.layout.widget_clock);
        Activity configure = configure(MOClockWidget4x2Configure.class, widgetId);

        assertEquals(View.GONE, configure.findViewById(R.id.wpredconf_details_button).getVisibility());
        Button save = (Button) configure.findViewById(R.id.wpredconf_save);
        assertTrue(save.isEnabled());
        save.performClick();
        awaitFinish(configure);

        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
        PredictionWidgetData stored = storedWidget(widgetId);
        assertEquals(BasePredictionWidgetConfigure.WidgetType.WCLOCK_4x2.name(), stored.getWidgetType());
        // No town was typed, so the clock is saved to follow the current location.
        assertTrue(stored.getUseCurrentLocation());
        assertEquals(widgetId, host.lastUpdateStart().getIntArrayExtra(BaseUpdatePredictionService.EXTRA_WIDGETIDS)[0]);
    }

    // Choosing a style that isn't installed asks, through a dialog, to download it; accepting it
    // installs the style's files under themes/realistic in external storage, and the widget is
    // saved with that theme.
    @Test
    public void anIconStyleNotInstalledIsDownloadedFromTheDataServerBeforeSaving() throws Exception {
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        int widgetId = host.widgets.createWidget(MOPredictionWidgetProvider.class, R.layout.widget_summary);
        Activity configure = configure(MOPredictionWidget2x1Configure.class, widgetId);
        ThemeManager themes = RoboGuice.getInjector(host.app).getInstance(ThemeManager.class);
        // Checked first so that the installed state asserted at the end can only come from the
        // download.
        assertFalse(themes.isThemeInstalled("realistic"));

        ((Spinner) configure.findViewById(R.id.wpredconf_quaternary_spinner)).setSelection(1);
        configure.findViewById(R.id.wpredconf_save).performClick();
        // The positive button accepts the download; the style's files come from the data server
        // the host started.
        awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitFinish(configure);

        File installed = new File(ExternalStorage.getFilesDir(host.app), "themes/realistic");
        // The count must match the files the data server holds for this style.
        assertEquals(34, installed.list().length);
        assertTrue(themes.isThemeInstalled("realistic"));
        assertEquals("realistic", storedWidget(widgetId).getTheme());
        assertEquals(Activity.RESULT_OK, shadowOf(configure).getResultCode());
    }

    // Builds the activity as the launcher would for a new widget, with ACTION_APPWIDGET_CONFIGURE
    // and the widget id. setup() takes it through create, start, resume and visible, so its views
    // can be clicked at once.
    private static Activity configure(Class<? extends Activity> configureClass, int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), configureClass)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(configureClass, intent).setup().get();
    }

    private FileCache fileCache() {
        // Taken from the app's RoboGuice injector, so it reads and writes the same cache as the
        // code under test.
        return RoboGuice.getInjector(host.app).getInstance(FileCache.class);
    }

    private PredictionWidgetData storedWidget(int widgetId) throws Exception {
        // Looks the widget up under the key PredictionWidgetData derives from the id.
        return fileCache().readObject(PredictionWidgetData.toPredictionKey(widgetId), PredictionWidgetData.class);
    }

    /** Waits for the background work of the screen to open a dialog that asks something */
    private static AlertDialog awaitDialog() throws Exception {
        // Polls until the latest alert dialog is a showing question; the dialog is read again
        // afterwards because a newer one may have replaced it while polling.
        MainScreenTest.waitFor(() -> asks(ShadowAlertDialog.getLatestAlertDialog()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no dialog", asks(dialog));
        return dialog;
    }

    private static boolean asks(AlertDialog dialog) {
        // ProgressDialog is a subclass of AlertDialog, so it is excluded; otherwise a progress box
        // shown during background work would pass for the question.
        return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing();
    }

    private static void awaitFinish(Activity activity) throws Exception {
        // isFinishing turns true once the activity calls finish().
        MainScreenTest.waitFor(activity::isFinishing);
        assertTrue("configure screen finished", activity.isFinishing());
    }

    private static String text(View root, int id) {
        // String.valueOf gives the text as a String whatever CharSequence type the view holds.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }
}
