package cat.joanpujol.eltemps.android.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cat.joanpujol.eltemps.android.base.BasePremiumApplication;
import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.R;
import cat.joanpujol.eltemps.android.base.ResourceIds;
import cat.joanpujol.eltemps.android.base.billing.PremiumVersionInfo;

import com.google.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;

import roboguice.util.Ln;

import unnamed.InAppSku;
import unnamed.PremiumInfo;

/**
 * Premium version screen: shows the purchase status and lets the user buy the premium version,
 * load again a purchase made before ("already bought") or close the screen. Started with the extra
 * "dialog_mode" (from a widget's configure screen), it closes as soon as the purchase is started.
 */
public abstract class PremiumVersionActivity extends ElTempsBaseActivity implements Inventory.Listener {

    @Inject
    private Checkout checkout;

    @Inject
    private PremiumInfo premiumInfo;

    /** SKU of the premium version, bought as an "inapp" product */
    @Inject @InAppSku
    String productId;

    /** Checkout of this screen; PremiumParamsProvider runs the purchase in its purchase flow */
    ActivityCheckout activityCheckout;

    private TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.premium_version_status);
        statusText = (TextView) findViewById(ResourceIds.premium_verstatus_hl);
        findViewById(ResourceIds.premium_view1).setOnClickListener(
                new PremiumPurchaseClickListener(this, getIntent().getBooleanExtra("dialog_mode", false)));
        findViewById(ResourceIds.premium_view2).setOnClickListener(new PremiumRestoreClickListener(this));
        findViewById(ResourceIds.premium_view3).setOnClickListener(new PremiumCloseClickListener(this));

        activityCheckout = Checkout.forActivity(this, checkout);
        activityCheckout.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        showPurchaseStatus();
    }

    static PremiumInfo getPremiumStatus(PremiumVersionActivity activity) {
        return activity.premiumInfo;
    }

    static Context getContext(PremiumVersionActivity activity) {
        return activity;
    }

    /**
     * Starts the purchase of the premium version once billing is ready
     */
    final void loadPurchases() {
        Ln.d("Starting purchase of %s", productId);
        activityCheckout.whenReady(new PremiumParamsProvider(this));
    }

    /**
     * The user says the premium version was bought already: the purchases are loaded again and the
     * status is shown once they are.
     */
    final void markAlreadyBought() {
        ((BasePremiumApplication) getApplication()).calculatePurchaseStatus();
        activityCheckout.loadInventory().whenLoaded(this);
    }

    @Override
    public void onLoaded(Inventory.Products products) {
        showPurchaseStatus();
    }

    private void showPurchaseStatus() {
        PremiumVersionInfo.PurchaseStatus status = premiumInfo.getPurchaseStatus();
        Ln.d("Premium screen shows status %s", status);

        if (status == PremiumVersionInfo.PurchaseStatus.PURCHASED) {
            statusText.setText(R.string.premium_status_purchased);
        } else if (status == PremiumVersionInfo.PurchaseStatus.EXPIRED) {
            statusText.setText(R.string.premium_status_expired);
        } else {
            statusText.setText(R.string.premium_status_not_purchased);
        }
    }
}
