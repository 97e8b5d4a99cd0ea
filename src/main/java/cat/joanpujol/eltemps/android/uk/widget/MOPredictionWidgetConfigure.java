/*
 * Abstract base for the Met Office widget configuration screens. Subclasses pass their WidgetType
 * to the constructor and override onSettingsReady; the ones here call this version first, so the
 * shared choices are in place before they add their own. The static showModes list is built once
 * and handed by subclasses to setRecentPlaces. onResume logs a page view each time the screen
 * resumes.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.PredictionSettings;
import cat.joanpujol.eltemps.android.uk.background.MOUpdatePredictionService;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.LabeledKey;

/**
 * Metoffice base widget configuration
 */
public abstract class MOPredictionWidgetConfigure extends BasePredictionWidgetConfigure {

    /**
     * A single list shared by all subclasses and instances. ACTUAL is added first, so position 0
     * is ACTUAL and position 1 is OVERALL, the reverse of ShowMode's declaration order.
     */
    protected static List<LabeledKey> showModes;

    static {
        showModes = new ArrayList<>();
        showModes.add(new LabeledKey(ShowMode.ACTUAL.name(), "Show most actual forecast"));
        showModes.add(new LabeledKey(ShowMode.OVERALL.name(), "Show overall day forecast"));
    }

    public MOPredictionWidgetConfigure(BasePredictionWidgetConfigure.WidgetType widgetType) {
        // The base receives the enum name as text, e.g. WidgetType.W4x1 becomes "W4x1".
        super(widgetType.name());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not just on creation, so returning to the screen counts again.
        Analytics.pageOpened(this, "widgetConfigure", new Object[0]);
    }

    @Override
    protected void onSettingsReady(PredictionSettings settings) {
        List<LabeledKey> localPlaces = new ArrayList<LabeledKey>();
        localPlaces.add(new LabeledKey("MetOffice", "MetOffice"));
        settings.setNearbyPlaces(localPlaces);

        settings.deactivate();

        settings.setServiceClass(MOUpdatePredictionService.class);

        settings.setRecentEnabled(true);

        // Four keyed entries, each paired with the label shown to the user.
        List<LabeledKey> searchResults = new ArrayList<LabeledKey>();
        searchResults.add(new LabeledKey("ukweather", "UK Weather"));
        searchResults.add(new LabeledKey("realistic", "Realistic"));
        searchResults.add(new LabeledKey("metoffice", "Met Office"));
        searchResults.add(new LabeledKey("tick", "Tick"));
        settings.setSearchResults(searchResults);

        // Three style labels are handed to the base in this order.
        setupStyleOptions(settings, "Dark", "Light", "Opaque");
    }

    public enum ShowMode {
        OVERALL,        // show overall day forecast
        ACTUAL          // show most actual forecast
    }
}
