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

      // Both states are read before any change, since refreshPanels needs the previous values.
      boolean hoursActive = fragment.stateFragment()
            .getPanelState()
            .isHoursVisible();
      boolean daysActive = fragment.stateFragment()
            .getPanelState()
            .isDaysVisible();

      // Panels are exclusive: opening one closes the other, and clicking an open toggle closes it.
      if (v == MOTownPredictionMainFragment.getHoursToggle(fragment)) {
         fragment.stateFragment()
               .getPanelState()
               .setHoursVisible(!hoursActive);
         fragment.stateFragment()
               .getPanelState()
               .setDaysVisible(false);
      } else if (v == MOTownPredictionMainFragment.getDaysToggle(fragment)) {
         fragment.stateFragment()
               .getPanelState()
               .setDaysVisible(!daysActive);
         fragment.stateFragment()
               .getPanelState()
               .setHoursVisible(false);
      }

      // Any other view leaves the state unchanged but still refreshes the panels.
      MOTownPredictionMainFragment.refreshPanels(fragment, hoursActive,
            daysActive);
   }
}
