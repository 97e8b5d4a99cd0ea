/*
 * Click listener that passes every press to markAlreadyBought on the PremiumVersionActivity it was
 * built with.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.view.View;

/**
 * Already bought button click listener
 */
final class PremiumRestoreClickListener implements View.OnClickListener
{
   final PremiumVersionActivity activity;

   PremiumRestoreClickListener(PremiumVersionActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v)
   {
      activity.markAlreadyBought();
   }
}
