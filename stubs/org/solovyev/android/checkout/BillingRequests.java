/*
 * Stand-in for the Checkout in-app billing library (org.solovyev.android.checkout), which is not
 * served: requests to the billing service. There is no store to buy from, so a purchase is never
 * made and the billing service keeps answering "not purchased".
 */
package org.solovyev.android.checkout;

import roboguice.util.Ln;

public final class BillingRequests {

    BillingRequests() {
    }

    public void purchase(String product, String sku, PurchaseFlow purchaseFlow) {
        Ln.w("No store to buy %s %s from: nothing purchased", product, sku);
    }
}
