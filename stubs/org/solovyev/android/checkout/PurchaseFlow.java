/*
 * Stand-in for the Checkout in-app billing library (org.solovyev.android.checkout), which is not
 * served: the flow that a purchase runs in, bound to an activity.
 */
package org.solovyev.android.checkout;

import android.app.Activity;

public final class PurchaseFlow {

    final Activity activity;

    PurchaseFlow(Activity activity) {
        this.activity = activity;
    }
}
