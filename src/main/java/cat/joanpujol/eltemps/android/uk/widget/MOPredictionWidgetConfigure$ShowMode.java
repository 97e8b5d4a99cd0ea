package cat.joanpujol.eltemps.android.uk.widget;

/**
 * Declaration order differs from the showModes list, which puts ACTUAL first. Match modes by name,
 * not by ordinal.
 */
public enum MOPredictionWidgetConfigure$ShowMode {
    OVERALL,        // show overall day forecast
    ACTUAL          // show most actual forecast
}
