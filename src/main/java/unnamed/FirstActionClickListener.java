package unnamed;

import android.content.Intent;
import android.view.View;

import cat.joanpujol.eltemps.android.uk.activity.MOSettingsActivity;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownWarningsFragment;

/**
 * First action of a warning row: opens the settings, where the user chooses from which severity
 * the warnings are notified.
 */
public final class FirstActionClickListener implements View.OnClickListener {
    final MOTownWarningsFragment fragment;

    public FirstActionClickListener(MOTownWarningsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        Intent settingsIntent = new Intent(fragment.getActivity(), MOSettingsActivity.class);
        // Brings an existing settings activity forward instead of stacking a new one.
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        fragment.startActivity(settingsIntent);
    }
}
