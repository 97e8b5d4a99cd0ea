/*
 * Configuration screen for the 4x2 clock widget. It passes WCLOCK_4x2 to the shared base, then
 * layers clock-specific choices on the settings once they are ready.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.PredictionSettings;

import unnamed.LabeledKey;

/**
 * Metoffice configuration of a clock widget 4x2
 * @see MOPredictionWidgetConfigure
 */
public class MOClockWidget4x2Configure extends MOPredictionWidgetConfigure {

    public MOClockWidget4x2Configure() {
        super(BasePredictionWidgetConfigure.WidgetType.WCLOCK_4x2);
    }

    @Override
    protected final void onSettingsReady(PredictionSettings settings) {
        // Base setup runs first so the calls below take effect on top of it;
        // setRecentEnabled(true) repeats a value the base already set.
        super.onSettingsReady(settings);

        settings.setFavoritesEnabled(true);
        settings.setRecentPlaces(showModes);

        settings.markSearchLoaded();
        settings.setRecentEnabled(true);

        settings.setGeocoded(true);

        settings.setCurrentPlace(new LabeledKey("100"));
    }

    @Override
    protected final boolean isWidgetTypeSupported() {
        // Reports this type as supported, unlike the 2x1 screen.
        return true;
    }

}
