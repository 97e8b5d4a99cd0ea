/*
 * Receives the loaded billing inventory, decides whether any premium purchase exists, and records
 * the answer as the application's purchase status. The old status is read before the new one is
 * written. The premium flag in preferences is rewritten only when the status actually changes.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.BasePremiumApplication;
import cat.joanpujol.eltemps.android.base.billing.PremiumVersionInfo;

import java.util.List;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;

import roboguice.util.Ln;

public final class PurchaseInventoryListener implements Inventory.Listener {

    final BasePremiumApplication application;

    public PurchaseInventoryListener(BasePremiumApplication application) {
        this.application = application;
    }

    @Override
    public final void onLoaded(Inventory.Products products) {
        Ln.e("Inventory loaded");
        boolean anyPurchase = false;
        // Only the "inapp" product is checked; when it is missing, anyPurchase stays false and the
        // status becomes NOT_PURCHASED.
        Inventory.Product premiumProducts = products.get("inapp");
        if (premiumProducts != null) {
            List<Purchase> purchases = premiumProducts.getPurchases();
            Ln.e("Found %d purchases from premium", purchases.size());
            // Stops at the first PURCHASED or REFUNDED purchase; an empty list leaves anyPurchase
            // false.
            for (Purchase purchase : purchases) {
                // purchased or refunded counts as purchased
                if (purchase.state == Purchase.State.PURCHASED || purchase.state == Purchase.State.REFUNDED) {
                    anyPurchase = true;
                    break;
                }
            }
        }

        PremiumVersionInfo.PurchaseStatus oldPurchaseStatus = BasePremiumApplication.getPurchaseStatus(application);

        if (anyPurchase) {
            BasePremiumApplication.setPurchaseStatus(application, PremiumVersionInfo.PurchaseStatus.PURCHASED);
        } else {
            BasePremiumApplication.setPurchaseStatus(application, PremiumVersionInfo.PurchaseStatus.NOT_PURCHASED);
        }

        // if purchase status changes then update the premium version status
        if (oldPurchaseStatus != BasePremiumApplication.getPurchaseStatus(application)) {
            // Example: NOT_PURCHASED before and PURCHASED now turns the flag on; PURCHASED both
            // times skips this write.
            PreferencesHelper.setPgEnabled(application,
                    BasePremiumApplication.getPurchaseStatus(application) == PremiumVersionInfo.PurchaseStatus.PURCHASED);
        }
        Ln.e("Purchase status %s", BasePremiumApplication.getPurchaseStatus(application).name());
    }
}
