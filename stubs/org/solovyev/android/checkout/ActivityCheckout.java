/*
 * Stand-in for the Checkout in-app billing library (org.solovyev.android.checkout), which is not
 * served: the checkout of one activity, which holds its purchase flow.
 */
package org.solovyev.android.checkout;

import android.app.Activity;

public final class ActivityCheckout extends Checkout {

    private final PurchaseFlow purchaseFlow;

    ActivityCheckout(Activity activity, Checkout checkout) {
        super(checkout.billing, checkout.products);
        this.purchaseFlow = new PurchaseFlow();
    }

    public PurchaseFlow getPurchaseFlow() {
        return purchaseFlow;
    }
}
