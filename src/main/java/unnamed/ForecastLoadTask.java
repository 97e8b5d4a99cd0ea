/*
 * Background task that stores a favourite flag for the place held in the fragment's state. It
 * reaches the fragment through the listener that created it, and returns null because it produces
 * no result.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import roboguice.util.SafeAsyncTask;

final class ForecastLoadTask extends SafeAsyncTask<Void> {
   final ForecastCheckListener outer;
   private final boolean checked;

   ForecastLoadTask(final ForecastCheckListener forecastCheckListener,
         final boolean isChecked) {
      outer = forecastCheckListener;
      checked = isChecked;
   }

   @Override
   public final Void call() {
      return loadForecast();
   }

   private Void loadForecast() {
      // The place the state fragment is showing.
      final Place forecastInDb = (Place) outer.fragment.stateFragment()
            .getState().getPlace();
      // The value written is the checked state captured when the task was built, not the toggle's
      // state when the task actually runs.
      MOTownPredictionMainFragment.placeRepository(outer.fragment).setFavorite(forecastInDb, checked);
      return null;
   }
}
