package cat.joanpujol.eltemps.android.base.activity;

import unnamed.BillingReadyListener;
import unnamed.PurchaseRequests;

/**
 * Launches the premium in-app purchase
 */
final class PremiumParamsProvider extends BillingReadyListener
{
   final PremiumVersionActivity activity;

   PremiumParamsProvider(PremiumVersionActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onReady(PurchaseRequests purchaseFlow)
   {
      // This requests an "inapp" purchase of the activity's product, with results going to the
      // activity checkout's purchase flow.
      purchaseFlow.purchase("inapp", activity.productId, activity.activityCheckout.getPurchaseFlow());
   }
}
