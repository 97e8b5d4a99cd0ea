/*
 * Listener on a compound button: each change of checked state starts a new ForecastLoadTask with
 * the new value, which stores it as the favourite flag of the place the fragment shows.
 */
package unnamed;

import android.widget.CompoundButton;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;

public final class ForecastCheckListener implements
      CompoundButton.OnCheckedChangeListener {
   final MOTownPredictionMainFragment fragment;

   public ForecastCheckListener(final MOTownPredictionMainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

      new ForecastLoadTask(this, isChecked).execute();

   }
}
