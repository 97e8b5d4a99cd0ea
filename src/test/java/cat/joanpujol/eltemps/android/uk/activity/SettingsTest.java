/*
 * Builds the settings activity under Robolectric in three starting states and checks the single
 * entry of its widget category each time: no widget bound, a widget bound but none chosen, and a
 * widget whose saved data names its type. The shared helper widgetEntry asserts that the category
 * holds exactly one preference, so every test fails early if the screen gains or loses entries
 * there. A fourth test forces garbage collection before writing the e-mail preference, then
 * searches Robolectric's captured log for the line the crash reporter's listener writes.
 */
package cat.joanpujol.eltemps.android.uk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;

import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.eltemps.android.base.activity.WebViewDisplayActivity;
import cat.joanpujol.eltemps.android.uk.widget.MOClockWidget4x2Configure;
import cat.joanpujol.eltemps.android.uk.widget.MOPredictionWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import roboguice.RoboGuice;

import unnamed.FileCache;
import unnamed.PreferencesHelper;

/**
 * The settings screen: its preferences with the defaults the code reads, the widget entry, which
 * depends on the widget it was opened for, and the e-mail that reaches the crash reporter.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    @SuppressWarnings("deprecation")
    public void opensWithTheSettingsAndHowToCreateAWidget() {
        // setup() drives the activity through create, start and resume, so its preferences are
        // inflated before any value is read below.
        MOSettingsActivity settings = Robolectric.buildActivity(MOSettingsActivity.class).setup().get();

        assertTrue(settings.findPreference("MS_ALLOW_WAKE_UP") != null);
        assertEquals(3600000, PreferencesHelper.getUpdateFrequency(settings));
        // With null as the fallback, a null result would show that nothing was stored for the key,
        // rather than a value the test supplied.
        assertEquals("yellow", PreferencesHelper.getPreferenceString("MS_CURRENT_LOCATION_ALERTS", null, settings));
        assertEquals("MAIN_TAB", PreferencesHelper.getPreferenceString("MS_APPLICATION_START_INFO_NORMAL", null, settings));

        // The AppWidgetManager starts with nothing bound here, which is the case this entry's
        // title describes.
        Preference entry = widgetEntry(settings);
        assertEquals("You haven't any widget", entry.getTitle());
        // The entry's own intent is replayed into a real WebViewDisplayActivity, so the test
        // checks where the entry leads and not only how its intent is built.
        WebViewDisplayActivity page = Robolectric.buildActivity(WebViewDisplayActivity.class, entry.getIntent()).setup().get();
        assertEquals("file:///android_asset/no_widget_selected/no_widget_selected.html",
                shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void withWidgetsButNoneChosenItExplainsHowToChooseOne() {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(RuntimeEnvironment.getApplication(), MOPredictionWidgetProvider.class);
        // Binding id 3 to the app's prediction provider makes the manager report an installed
        // widget, while the activity below is opened without a widgetId extra.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addBoundWidget(3, info);

        MOSettingsActivity settings = Robolectric.buildActivity(MOSettingsActivity.class).setup().get();

        assertEquals("No widget selected", widgetEntry(settings).getTitle());
    }

    @Test
    public void forAWidgetItOpensTheConfigureScreenOfTheWidgetsType() throws Exception {
        PredictionWidgetData widget = new PredictionWidgetData();
        widget.setWidgetId(7);
        widget.setWidgetType("WCLOCK_4x2");
        // The widget's data is stored through the injected FileCache under the key built from id
        // 7, the same id the intent below passes as widgetId.
        RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(FileCache.class)
                .writeObject(PredictionWidgetData.toPredictionKey(7), widget);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MOSettingsActivity.class).putExtra("widgetId", 7);
        MOSettingsActivity settings = Robolectric.buildActivity(MOSettingsActivity.class, intent).setup().get();

        Preference entry = widgetEntry(settings);
        assertEquals("Configure widget", entry.getTitle());
        assertEquals(MOClockWidget4x2Configure.class.getName(), entry.getIntent().getComponent().getClassName());
        // A default of 0 makes a missing extra fail the comparison with 7 instead of passing
        // unnoticed.
        assertEquals(7, entry.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void anEmailChangedAfterAGarbageCollectionStillReachesTheCrashReporter() {
        // Android holds preference listeners weakly
        System.gc();
        // Running finalizers between two collections lets objects freed by finalizers be collected
        // as well, so a listener held only weakly would already be gone before the write.
        System.runFinalization();
        System.gc();

        // commit() rather than apply() so the write has completed before the log is searched on
        // the next line.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("MS_EMAIL", "reader@example.com").commit();

        assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("Crittercism metadata updated")));
    }

    @SuppressWarnings("deprecation")
    private static Preference widgetEntry(MOSettingsActivity settings) {
        PreferenceCategory category = (PreferenceCategory) settings.findPreference("MS_WIDGET_CATEGORY");
        // Exactly one entry is required, so a screen showing two widget entries fails here rather
        // than returning the wrong one.
        assertEquals(1, category.getPreferenceCount());
        return category.getPreference(0);
    }
}
