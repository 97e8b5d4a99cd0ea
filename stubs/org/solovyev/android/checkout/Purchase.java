/*
 * Stand-in for the Checkout in-app billing library (org.solovyev.android.checkout), which is not
 * served: a purchase that the billing service holds.
 */
package org.solovyev.android.checkout;

public final class Purchase {

    public enum State {
        PURCHASED,
        REFUNDED
    }

    /** Product id (SKU) that was bought */
    public final String sku;

    public final State state;

    public Purchase(String sku, State state) {
        this.sku = sku;
        this.state = state;
    }
}
