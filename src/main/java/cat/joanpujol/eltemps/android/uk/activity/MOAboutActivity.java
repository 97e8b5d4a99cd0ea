package cat.joanpujol.eltemps.android.uk.activity;

import cat.joanpujol.eltemps.android.base.activity.AboutActivity;
import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity;
import cat.joanpujol.eltemps.android.uk.MainActivity;

import com.actionbarsherlock.view.MenuItem;

/**
 * About screen; drawer and action bar navigation both go through MainActivity.navigateToMenuItem.
 */
public class MOAboutActivity extends AboutActivity {

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        boolean handled = false;

        // Selecting the entry already shown counts as handled without calling navigateToMenuItem, so this
        // screen is not opened again.
        if (itemPosition != ElTempsBaseFragmentActivity.aboutMenuIndex) {
            handled = MainActivity.navigateToMenuItem(itemPosition, getApplicationContext(), this);
        } else {
            // already actual activity selected, do not nothing
            handled = true;
        }

        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            // The action bar home icon always goes to the home screen and consumes the event;
            // other items fall through to the base class.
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
