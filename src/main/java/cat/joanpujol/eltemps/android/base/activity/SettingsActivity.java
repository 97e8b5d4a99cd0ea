package cat.joanpujol.eltemps.android.base.activity;

import android.os.Bundle;

import cat.joanpujol.eltemps.android.base.R;

import com.actionbarsherlock.app.ActionBar.OnNavigationListener;
import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockPreferenceActivity;

/**
 * Settings screen: the preferences of res/xml/preferences.xml, kept in the default shared
 * preferences, with the navigation list in the action bar. Subclasses fill the widget category.
 */
public abstract class SettingsActivity extends RoboSherlockPreferenceActivity implements OnNavigationListener {

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enable backward navigation in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ElTempsBaseFragmentActivity.configureNavigation(getSupportActionBar(), this,
                ElTempsBaseFragmentActivity.NavigationMenuOption.SETTINGS);

        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ElTempsBaseFragmentActivity.refreshNavigation(getSupportActionBar(), this,
                ElTempsBaseFragmentActivity.NavigationMenuOption.SETTINGS);
    }
}
