/*
 * Stand-in for the Checkout in-app billing library (org.solovyev.android.checkout), which is not
 * served: ties the billing service to the app's products and loads the inventory.
 */
package org.solovyev.android.checkout;

import android.app.Activity;

public class Checkout {

    /**
     * Gets the billing requests once the billing service is ready
     */
    public abstract static class EmptyListener {
        public void onReady(BillingRequests requests) {
        }
    }

    final Billing billing;
    final Products products;

    Checkout(Billing billing, Products products) {
        this.billing = billing;
        this.products = products;
    }

    public static Checkout forApplication(Billing billing, Products products) {
        return new Checkout(billing, products);
    }

    public static ActivityCheckout forActivity(Activity activity, Checkout checkout) {
        return new ActivityCheckout(activity, checkout);
    }

    public void start() {
        billing.connect();
    }

    public Inventory loadInventory() {
        return new Inventory(this);
    }

    public void whenReady(final EmptyListener listener) {
        listener.onReady(new BillingRequests());
    }
}
