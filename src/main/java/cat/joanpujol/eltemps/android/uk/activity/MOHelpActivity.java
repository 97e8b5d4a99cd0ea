package cat.joanpujol.eltemps.android.uk.activity;

import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity;
import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity.NavigationMenuOption;
import cat.joanpujol.eltemps.android.base.activity.HelpActivity;
import cat.joanpujol.eltemps.android.uk.MainActivity;

import com.actionbarsherlock.view.MenuItem;

public class MOHelpActivity extends HelpActivity {

    public MOHelpActivity() {
        // The help page comes from the app's bundled assets; every instance gets this same fixed
        // path.
        super("file:///android_asset/help/help.html");
    }
    
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        boolean handled = false;

        // Picking the help entry while already here returns true without navigating, so nothing is
        // reopened; any other position is passed to navigateToMenuItem.
        if (itemPosition != ElTempsBaseFragmentActivity.helpMenuIndex) {
            handled = MainActivity.navigateToMenuItem(itemPosition, getApplicationContext(), this);
        } else {
            // already actual activity selected, do not nothing
            handled = true;
        }

        return handled;
    }

    /**
     * Final, so a subclass cannot change which navigation entry this screen reports as current.
     */
    @Override
    protected final NavigationMenuOption getNavigationMenuOption() {
        return NavigationMenuOption.HELP;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            // Home always goes to forecastMenuIndex and reports the item as handled.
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
