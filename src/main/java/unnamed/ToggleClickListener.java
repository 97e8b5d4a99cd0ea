/*
 * Click handler for the hours and days toggles that keeps at most one of the two forecast modes
 * selected. It reads both flags before changing anything, flips the clicked one, clears the other,
 * and passes the old flags to refreshPanels.
 */
package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;

public final class ToggleClickListener implements View.OnClickListener {
   final MOTownPredictionMainFragment fragment;


   public ToggleClickListener(MOTownPredictionMainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(final View v) {

      // Both flags are read before any update, so refreshPanels receives the states from before
      // this click.
      boolean hoursActive = fragment.stateFragment()
            .getForecastModel()
            .isNextHoursSelected();
      boolean daysActive = fragment.stateFragment()
            .getForecastModel()
            .isNextDaysSelected();

      // Example: hours on, days off, then days clicked, so days turns on, hours turns off, and
      // refreshPanels gets true, false. Clicking a toggle that is already on turns it off and
      // leaves neither selected. A view that is neither toggle changes nothing but still triggers
      // refreshPanels.
      if (v == MOTownPredictionMainFragment.getHoursToggle(fragment)) {
         fragment.stateFragment()
               .getForecastModel()
               .setNextHoursSelected(!hoursActive);
         fragment.stateFragment()
               .getForecastModel()
               .setNextDaysSelected(false);
      } else if (v == MOTownPredictionMainFragment.getDaysToggle(fragment)) {
         fragment.stateFragment()
               .getForecastModel()
               .setNextDaysSelected(!daysActive);
         fragment.stateFragment()
               .getForecastModel()
               .setNextHoursSelected(false);
      }

      MOTownPredictionMainFragment.refreshPanels(fragment, hoursActive,
            daysActive);
   }
}
