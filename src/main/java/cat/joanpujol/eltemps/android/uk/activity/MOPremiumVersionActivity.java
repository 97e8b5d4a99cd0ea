package cat.joanpujol.eltemps.android.uk.activity;

import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity;
import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity.NavigationMenuOption;
import cat.joanpujol.eltemps.android.base.activity.PremiumVersionActivity;
import cat.joanpujol.eltemps.android.uk.MainActivity;

import com.actionbarsherlock.view.MenuItem;

public class MOPremiumVersionActivity extends PremiumVersionActivity {

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        boolean handled = false;

        // Only positions other than premiumMenuIndex reach navigateToMenuItem; selecting this screen's
        // own entry is reported as handled with no navigation.
        if (itemPosition != ElTempsBaseFragmentActivity.premiumMenuIndex) {
            handled = MainActivity.navigateToMenuItem(itemPosition, getApplicationContext(), this);
        } else {
            // already actual activity selected, do not nothing
            handled = true;
        }

        return handled;
    }

    /**
     * Reports PREMIUM as the current option; final so it stays tied to this screen.
     */
    @Override
    protected final NavigationMenuOption getNavigationMenuOption() {
        return NavigationMenuOption.PREMIUM;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            // Home goes to forecastMenuIndex; unrecognised items are left to the base class.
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
