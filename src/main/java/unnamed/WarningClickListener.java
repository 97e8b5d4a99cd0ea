package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownWarningsFragment;

/**
 * Shows the details of one warning that its row doesn't show: all its areas, its likelihood and
 * its impact.
 */
public final class WarningClickListener implements View.OnClickListener {
    final MOTownWarningsFragment fragment;
    private final WeatherWarning warning;

    public WarningClickListener(MOTownWarningsFragment fragment, WeatherWarning warning) {
        this.fragment = fragment;
        this.warning = warning;
    }

    @Override
    public final void onClick(final View v) {
        AlertDialogs.showMessage(fragment.getActivity(), fragment.getString(R.string.warnings_details_text,
                warning.getAreasText(), warning.getLikelihood(), warning.getWarningImpact()));
    }
}
