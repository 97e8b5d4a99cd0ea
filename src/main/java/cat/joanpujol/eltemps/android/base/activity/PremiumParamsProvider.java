/*
 * Checkout listener that starts the in-app purchase flow for the activity's product id once
 * billing is ready.
 */
package cat.joanpujol.eltemps.android.base.activity;

import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;

/**
 * Launches the premium in-app purchase
 */
final class PremiumParamsProvider extends Checkout.EmptyListener
{
   final PremiumVersionActivity activity;

   PremiumParamsProvider(PremiumVersionActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onReady(BillingRequests purchaseFlow)
   {
      // The "inapp" type marks a one-time in-app product rather than a subscription.
      purchaseFlow.purchase("inapp", activity.productId, activity.activityCheckout.getPurchaseFlow());
   }
}
