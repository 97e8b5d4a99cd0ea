package cat.joanpujol.eltemps.android.uk.service;

/** States used in the state machine that parses the XML File */
public enum MOWeatherWarningParser$State {
    /**
     * ROOT is declared first and has ordinal zero.
     */
    ROOT, NSW_WARNING, ZONE_LIST, ZONE, REGION
}
