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
    private final List<Runnable> whenConnected = new ArrayList<Runnable>();
    private boolean connected = false;

    public Billing(Context context) {
        Ln.d("Billing created for %s", context.getPackageName());
    }

    /**
     * Connects to the billing service. Work queued while not connected runs now.
     */
    public void connect() {
        final List<Runnable> pending;
        synchronized (this) {
            if (connected) {
                return;
            }
            connected = true;
            pending = new ArrayList<Runnable>(whenConnected);
            whenConnected.clear();
        }
        Ln.d("Billing connected (no store: nothing is purchased)");
        for (Runnable runnable : pending) {
            runnable.run();
        }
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

    /**
     * Runs the given work once the service is connected
     */
    void runWhenConnected(Runnable runnable) {
        synchronized (this) {
            if (!connected) {
                whenConnected.add(runnable);
                return;
            }
        }
        runnable.run();
    }
}
