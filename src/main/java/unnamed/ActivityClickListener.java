/*
 * Click listener that has the fragment's host activity, cast to MainActivity, open its navigation.
 * The fragment is stored, so the activity is looked up again on every click.
 */
package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;

public final class ActivityClickListener implements View.OnClickListener {
   final MOTownPredictionMainFragment fragment;

   public ActivityClickListener(MOTownPredictionMainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(final View v) {

      ((MainActivity) fragment.getActivity()).openNavigation();
   }
}
