package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownWarningsFragment;

/**
 * Second action of a warning row: loads the place's data again, warnings included, from the
 * server.
 */
public final class SecondActionClickListener implements View.OnClickListener {
    final MOTownWarningsFragment fragment;

    public SecondActionClickListener(MOTownWarningsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        MOTownWarningsFragment.getStateFragment(fragment).manualRefresh();
    }
}
