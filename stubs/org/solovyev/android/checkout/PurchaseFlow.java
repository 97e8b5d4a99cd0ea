/*
 * Stand-in for the Checkout in-app billing library (org.solovyev.android.checkout), which is not
 * served: the flow that a purchase runs in.
 */
package org.solovyev.android.checkout;

public final class PurchaseFlow {
}
