/*
 * Background task that asks the fragment's place repository whether a place is a favourite, then
 * sets a toggle to match. SafeAsyncTask runs call off the calling thread, and onSuccess then
 * applies the answer to the toggle.
 */
package unnamed;

import android.widget.ToggleButton;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import roboguice.util.SafeAsyncTask;

public final class CheckedStateTask extends SafeAsyncTask<Boolean> {
   final MOTownPredictionMainFragment fragment;
   /**
    * The place whose favourite state is looked up; it is named forecast but typed as Place.
    */
   private final Place forecast;
   private final ToggleButton toggle;

   public CheckedStateTask(MOTownPredictionMainFragment fragment, final Place forecast,
         final ToggleButton toggle) {
      super();
      this.fragment = fragment;
      this.forecast = forecast;
      this.toggle = toggle;

   }

   @Override
   protected final void onSuccess(Boolean more) {
      // The Boolean from call is unboxed here to set the toggle's checked state.
      updateToggle(more);
   }

   @Override
   public final Boolean call() {
      return loadState();
   }

   private Boolean loadState() {
      // The repository is reached through a static accessor that takes the fragment, not through a
      // method on the fragment itself.
      return MOTownPredictionMainFragment.placeRepository(fragment).isFavorite(forecast);
   }

   private void updateToggle(final boolean checked) {
      toggle.setChecked(checked);
   }
}
