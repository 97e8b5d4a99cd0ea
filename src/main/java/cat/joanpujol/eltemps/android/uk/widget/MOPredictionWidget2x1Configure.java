/*
 * Configuration screen for the 2x1 prediction widget. It adds favorites and the shared show-mode
 * list to the base settings and reports its type as unsupported.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import android.os.Bundle;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.PredictionSettings;

/**
 * Met Office configuration of a 2x1 widget
 * @see MOPredictionWidgetConfigure
 */
public class MOPredictionWidget2x1Configure extends MOPredictionWidgetConfigure {

    public MOPredictionWidget2x1Configure() {
        super(BasePredictionWidgetConfigure.WidgetType.W2x1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base and adds no behaviour of its own.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void onSettingsReady(PredictionSettings settings) {
        super.onSettingsReady(settings);

        settings.setFavoritesEnabled(true);
        settings.setRecentPlaces(showModes);
    }

    @Override
    protected final boolean isWidgetTypeSupported() {
        // Returns false, whereas the 4x1 and clock screens return true.
        return false;
    }

}
