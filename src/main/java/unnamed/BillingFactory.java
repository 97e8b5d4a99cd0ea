package unnamed;

import android.content.Context;

import org.solovyev.android.checkout.Billing;

/**
 * Creates the billing service used for the in-app purchase
 */
public final class BillingFactory {

    public final Billing create(Context context) {
        return new Billing(context.getApplicationContext());
    }
}
