/*
 * Stand-in for the Checkout in-app billing library (org.solovyev.android.checkout), which is not
 * served: the billing service. There is no store here, so the service holds no purchase and every
 * product reads as not purchased. Only a test's own call to addPurchase() gives it one.
 */
package org.solovyev.android.checkout;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import roboguice.util.Ln;

public class Billing {

    private final List<Purchase> purchases = new ArrayList<Purchase>();

    public Billing(Context context) {
        Ln.d("Billing created for %s", context.getPackageName());
    }

    public void connect() {
        Ln.d("Billing connected (no store: nothing is purchased)");
    }

    /**
     * For tests only: makes the service hold a purchase.
     */
    public synchronized void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /**
     * Purchases held for the given SKUs
     */
    synchronized List<Purchase> getPurchases(List<String> skus) {
        final List<Purchase> result = new ArrayList<Purchase>();
        for (Purchase purchase : purchases) {
            if (skus.contains(purchase.sku)) {
                result.add(purchase);
            }
        }
        return result;
    }
}
