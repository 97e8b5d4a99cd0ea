package unnamed;

import android.view.View;
import android.widget.TextView;

import cat.joanpujol.eltemps.android.R;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;

/**
 * Shows the banner of data that is not up to date: why (the load's error, or that the data is an
 * earlier one) and how old the data is. The banner's container holds the two texts of the
 * outdated_warning layout.
 */
public final class UpdateAgeRenderer {

    private UpdateAgeRenderer() {
    }

    /**
     * @param result loading result of the data shown
     * @param ageMillis time since the data was fetched
     * @param root view holding the banner's container
     * @param containerId id of the container, made visible
     */
    public static void render(LoadingResult result, long ageMillis, View root, int containerId, ObservationFormatter formatter) {
        final View container = root.findViewById(containerId);

        final String reason;
        if (result.getErrorMessage() != null) {
            reason = result.getErrorMessage();
        } else if (result.isOutdated()) {
            reason = "The data could not be updated";
        } else {
            reason = "Showing the data loaded earlier";
        }
        ((TextView) container.findViewById(R.id.outdated_warning_message)).setText(reason);
        ((TextView) container.findViewById(R.id.outdated_warning_message2)).setText("Data from " + formatter.formatAge(ageMillis) + " ago");

        container.setVisibility(View.VISIBLE);
    }
}
