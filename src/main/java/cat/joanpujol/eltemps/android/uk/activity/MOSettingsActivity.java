/*
 * Builds the settings screen and, on top of the base preferences, adds one entry to the widget
 * category, chosen by how the screen was opened. A nonzero widgetId extra gets an entry that opens
 * the configure screen for that widget's stored type. Otherwise an info page entry is added, and
 * which one depends on whether any widget of this app is placed. Drawer selections and the Home
 * button both go through MainActivity.navigateToMenuItem, and onStart and onStop open and close an
 * analytics session.
 */
package cat.joanpujol.eltemps.android.uk.activity;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure.WidgetType;
import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity;
import cat.joanpujol.eltemps.android.base.activity.SettingsActivity;
import cat.joanpujol.eltemps.android.base.activity.WebViewDisplayActivity;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.background.MOUpdatePredictionService;
import cat.joanpujol.eltemps.android.uk.widget.MOClockWidget4x2Configure;
import cat.joanpujol.eltemps.android.uk.widget.MOPredictionWidget2x1Configure;
import cat.joanpujol.eltemps.android.uk.widget.MOPredictionWidget4x1Configure;

import com.actionbarsherlock.view.MenuItem;
import com.google.inject.Inject;

import roboguice.util.Ln;

import unnamed.FileCache;
import unnamed.VersionMigrator;
import unnamed.Analytics;

public class MOSettingsActivity extends SettingsActivity {

    /**
     * Store of per-widget PredictionWidgetData, keyed by
     * PredictionWidgetData.toPredictionKey(widgetId); it is read only in
     * addConfigureWidgetPreference.
     */
    @Inject
    private FileCache widgetStore;
    
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the layout has no category with this key, only a warning is logged and no widget
        // entry is added.
        PreferenceCategory cat = (PreferenceCategory) getPreferenceScreen().findPreference("MS_WIDGET_CATEGORY");
        if (cat != null) {
            // the activity has been opened to configure a widget?
            int widgetId = 0;
            // With no extras, or extras without the widgetId key (Bundle.getInt then gives 0),
            // widgetId stays 0, which means the screen was not opened for a widget; e.g.
            // widgetId=42 adds the configure entry for widget 42.
            if (getIntent().getExtras() != null) {
                widgetId = getIntent().getExtras().getInt("widgetId");
            }
            if (widgetId != 0) {
                //yes, add a preference to configure current widget
                addConfigureWidgetPreference(cat, widgetId);
            } else {

                if (hasAnyWidgetInstalled()) {
                    // add a preferences with info about how to select a widget
                    addNoWidgetSelectedPreference(cat);
                } else {
                    // add a preference with info about how to create a widget
                    addCreateWidgetPreference(cat);
                }
            }
        } else {
            Ln.w("MS_WIDGET_CATEGORY not found");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, not just on create; each init here is paired with the endSession
        // call in onStop.
        Analytics.init(this, VersionMigrator.getCurrentVersion());
        Analytics.pageOpened(this, "settings");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Analytics.endSession(this);
    }
    
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        boolean handled = false;

        // Reselecting the settings entry returns true without navigating, so the screen is not
        // opened again; any other position is handled by navigateToMenuItem, whose result is
        // returned.
        if (itemPosition != ElTempsBaseFragmentActivity.settingsMenuIndex) {
            handled = MainActivity.navigateToMenuItem(itemPosition, getApplicationContext(), this);
        } else {
            // already actual activity selected, do not nothing
            handled = true;
        }

        return handled;

    }

    /**
     * Shown when no widget is placed: opens the bundled no_widget_selected page in
     * WebViewDisplayActivity, with the same page and showAlways extra as
     * addNoWidgetSelectedPreference plus the showNexttimePreference and flurryEvent extras.
     */
    private void addCreateWidgetPreference(PreferenceCategory cat) {
        Intent intent =  new Intent(this, WebViewDisplayActivity.class);
        intent.putExtra("url", "file:///android_asset/no_widget_selected/no_widget_selected.html");
        intent.putExtra("showNexttimePreference", "show_offer_widget");
        intent.putExtra("title", "Create widget");
        intent.putExtra("flurryEvent", "offerWidget");
        intent.putExtra("showAlways", true);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        screen.setIntent(intent);
        screen.setTitle("You haven't any widget");
        screen.setSummary("Press here to learn how to create one");

        cat.addPreference(screen);
    }

    /**
     * Shown when widgets exist but none was passed in: same page as addCreateWidgetPreference,
     * with only the title and showAlways extras.
     */
    private void addNoWidgetSelectedPreference(PreferenceCategory cat) {
        Intent intent =  new Intent(this, WebViewDisplayActivity.class);
        intent.putExtra("url", "file:///android_asset/no_widget_selected/no_widget_selected.html");
        intent.putExtra("title", "No widget selected");
        intent.putExtra("showAlways", true);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        screen.setIntent(intent);
        screen.setTitle("No widget selected");
        screen.setSummary("To configure a widget you need to select it");
        cat.addPreference(screen);
    }

    /**
     * Looks up the widget's stored data and builds an entry that opens the configure activity for
     * its type. Any exception on the way, including a failed read or a null result making
     * getWidgetType throw, is logged and replaced by a plain entry with no intent that asks the
     * user to recreate the widget.
     */
    private void addConfigureWidgetPreference(PreferenceCategory cat, int widgetId) {

        try {
            PredictionWidgetData data = widgetStore.readObject(
                    PredictionWidgetData.toPredictionKey(widgetId), PredictionWidgetData.class);

            Intent intent = null;
            // The constants are on the left of each comparison, so a null widget type does not
            // throw. W4x1 opens the 4x1 configure screen, WCLOCK_4x2 the clock one, and any other
            // value, null included, the 2x1 one.
            if (WidgetType.W4x1.name().equals(data.getWidgetType())) {
                intent = new Intent(this, MOPredictionWidget4x1Configure.class);
            } else if (WidgetType.WCLOCK_4x2.name().equals(data.getWidgetType())) {
                intent = new Intent(this, MOClockWidget4x2Configure.class);
            } else {
                intent = new Intent(this, MOPredictionWidget2x1Configure.class);
            }
            // Sent under the standard AppWidgetManager.EXTRA_APPWIDGET_ID key that app widget
            // configure activities receive.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
            screen.setIntent(intent);
            screen.setTitle("Configure widget");
            screen.setSummary("Change current widget configuration");
            cat.addPreference(screen);
        } catch (Exception e) {
            Ln.w(e, "Error reading current widget configuration");
            Preference p = new Preference(this);
            p.setTitle("Error in current widget");
            p.setSummary("Please delete and recreate current widget");
            cat.addPreference(p);
        }
    }

    /**
     * Returns true at the first provider class in MOUpdatePredictionService.widgetProviders that
     * has at least one placed widget id, and false if none has any, including when the list is
     * empty.
     */
    private boolean hasAnyWidgetInstalled() {
        for (Class<?> widgetClass : MOUpdatePredictionService.widgetProviders) {
            ComponentName thisWidget = new ComponentName(this, widgetClass);

            AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
            int[] ids = widgetManager.getAppWidgetIds(thisWidget);

            if (ids.length > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            // Home always goes to forecastMenuIndex and consumes the event.
            case android.R.id.home:
                MainActivity.navigateToMenuItem(ElTempsBaseFragmentActivity.forecastMenuIndex,
                        getApplicationContext(), this);
                handled = true;
                break;


            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

}
