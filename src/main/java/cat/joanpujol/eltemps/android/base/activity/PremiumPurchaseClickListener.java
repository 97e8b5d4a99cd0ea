/*
 * Click listener for the buy button that branches on the activity's premium purchase status. When
 * nothing is purchased, it calls loadPurchases and closes the activity if finishAfter was set. An
 * expired purchase shows the expired message, and any other status shows the already-purchased
 * text.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import cat.joanpujol.eltemps.android.base.billing.PremiumVersionInfo;
import cat.joanpujol.eltemps.android.base.StringIds;

import unnamed.AlertDialogs;

/**
 * Buy premium button click listener
 */
final class PremiumPurchaseClickListener implements View.OnClickListener
{
   final PremiumVersionActivity activity;
   /**
    * Only checked in the not-purchased branch, where it finishes the activity right after
    * loadPurchases.
    */
   private final boolean finishAfter;

   PremiumPurchaseClickListener(PremiumVersionActivity activity, boolean finishAfter)
   {
      this.activity = activity;
      this.finishAfter = finishAfter;
   }

   @Override
   public final void onClick(View v)
   {
      if (PremiumVersionActivity.getPremiumStatus(activity).getPurchaseStatus() == PremiumVersionInfo.PurchaseStatus.NOT_PURCHASED)
      {
         activity.loadPurchases();
         if (finishAfter)
         {
            activity.finish();
         }
      }
      else if (PremiumVersionActivity.getPremiumStatus(activity).getPurchaseStatus() == PremiumVersionInfo.PurchaseStatus.EXPIRED)
      {
         AlertDialogs.showMessageRes(PremiumVersionActivity.getContext(activity), StringIds.premiumExpired);
      }
      else
      {
         // The string resource holds HTML markup, so it is parsed into styled text before it is
         // shown.
         Spanned spanned = Html.fromHtml(activity.getResources().getString(StringIds.premiumAlreadyPurchased));
         AlertDialogs.showMessage(PremiumVersionActivity.getContext(activity), spanned);
      }
   }
}
