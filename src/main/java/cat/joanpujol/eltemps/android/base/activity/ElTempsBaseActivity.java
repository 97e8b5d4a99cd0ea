/*
 * Adds the shared navigation menu to BaseActivity. onCreate configures the action bar's navigation
 * with the entry from getNavigationMenuOption, unless a subclass overrides showNavigationMenu to
 * return false.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.OnNavigationListener;

/**
 * Base activity to all application activities that needs the navigation menu
 *
 */
public abstract class ElTempsBaseActivity extends BaseActivity implements OnNavigationListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (showNavigationMenu()) {
            ActionBar actionBar = getSupportActionBar();
            getResources();
            ElTempsBaseFragmentActivity.configureNavigation(actionBar,
                    this, getNavigationMenuOption());
        }
    }

    /**
     * Hook for subclasses; returning false skips navigation setup in onCreate.
     */
    protected boolean showNavigationMenu() {
        return true;
    }

    /**
     * Called from onCreate only when showNavigationMenu returns true; picks the navigation entry
     * shown as current.
     */
    protected abstract ElTempsBaseFragmentActivity.NavigationMenuOption getNavigationMenuOption();
}
