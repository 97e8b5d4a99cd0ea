/*
 * Configuration screen for the 4x1 widget. On top of the base settings it offers two layouts, by
 * days or by hours, keyed by WidgetSubType names, plus the shared show-mode list. When the
 * secondary spinner changes, onItemChanged adjusts the tertiary spinner: the first choice resets
 * it and leaves it editable, while the second fixes it on its second entry and locks it.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import android.view.View;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.PredictionSettings;

import java.util.ArrayList;
import java.util.List;

import unnamed.LabeledKey;
import unnamed.ServiceException;

/**
 * Metoffice configuration of a 4x1 widget
 * @see MOPredictionWidgetConfigure
 */
public class MOPredictionWidget4x1Configure extends MOPredictionWidgetConfigure {

    public MOPredictionWidget4x1Configure() {
        super(BasePredictionWidgetConfigure.WidgetType.W4x1);
    }

    @Override
    protected final void onSettingsReady(PredictionSettings settings) {
        super.onSettingsReady(settings);

        settings.setEnabled(true);

        // Keys are WidgetSubType enum names, with W4x1_BY_DAYS at position 0 and W4x1_BY_HOURS at
        // position 1; the labels are display text only.
        List<LabeledKey> widgetSubtypes = new ArrayList<LabeledKey>();
        widgetSubtypes.add(new LabeledKey(BasePredictionWidgetConfigure.WidgetSubType.W4x1_BY_DAYS.name(), "5 days forecast"));
        widgetSubtypes.add(new LabeledKey(BasePredictionWidgetConfigure.WidgetSubType.W4x1_BY_HOURS.name(), "Next hours forecast"));
        settings.setFavoritePlaces(widgetSubtypes);

        settings.setFavoritesEnabled(true);

        settings.setRecentPlaces(showModes);
    }

    @Override
    public final void onItemChanged(View view, int position) {
        // Base handling runs for every view; only the secondary spinner gets the extra logic
        // below.
        super.onItemChanged(view, position);

        if (view == secondarySpinner) {
            switch (position) {
                case 0:
                    tertiarySpinner.setSelection(0);
                    tertiarySpinner.setEnabled(true);
                    break;
                case 1:
                    // Selection 1 is set before the spinner is disabled, so the locked spinner
                    // shows that entry rather than an earlier pick.
                    tertiarySpinner.setSelection(1);
                    tertiarySpinner.setEnabled(false);
                    break;
                // Only positions 0 and 1 are handled, and any other position throws
                // ServiceException.
                default:
                   throw new ServiceException("Position " + position + " not expected");
            }
        }
    }

    @Override
    protected final boolean isWidgetTypeSupported() {
        return true;
    }

}
