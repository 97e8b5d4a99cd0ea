package unnamed;

/**
 * Event received when warnings have been loaded.
 * 
 * 
 */
public final class WarningsLoadedEvent {

    /**
     * True if the warnings are provisional, false otherwise.
     */
    private boolean provisional;

    /**
     * Loaded warnings.
     */
    private WeatherWarnings warnings;

    /**
     * Constructor.
     * 
     * @param newForecast loaded warnings
     * @param newProvisional true if the warnings are provisional
     */
    public WarningsLoadedEvent(final WeatherWarnings newForecast, final boolean newProvisional) {
        // Both values are stored as given; a null warnings is not rejected.
        this.warnings = newForecast;
        this.provisional = newProvisional;
    }

    /**
     * @return the provisional
     */
    public boolean isProvisional() {
        return provisional;
    }

    /**
     * @return the warnings
     */
    public WeatherWarnings getWarnings() {
        return warnings;
    }

    @Override
    public String toString() {
        // Prints warnings through its toString, or null when no warnings were given.
        return "WarningsLoadedEvent [provisional=" + provisional + ", warnings=" + warnings + "]";
    }
}
