/*
 * Click listener that closes the PremiumVersionActivity it was built with.
 */
package cat.joanpujol.eltemps.android.base.activity;

import android.view.View;

/**
 * Simple close button click listener, finishes current activity
 */
final class PremiumCloseClickListener implements View.OnClickListener
{
   final PremiumVersionActivity activity;

   PremiumCloseClickListener(PremiumVersionActivity activity)
   {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v)
   {
      // finish() only schedules the close, so the activity ends through its normal lifecycle.
      activity.finish();
   }
}
