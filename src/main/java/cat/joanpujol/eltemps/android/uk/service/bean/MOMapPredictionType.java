/*
 * Two map prediction kinds, forecast and observation, each carrying the short Met Office code that
 * getMetOfficeName returns.
 */
package cat.joanpujol.eltemps.android.uk.service.bean;

/**
 * Models a map prediction type
 */
public enum MOMapPredictionType {
    FORECAST("fx"),
    OBSERVATION("ob");

    private String metOfficeName;

    MOMapPredictionType(String metOfficeName) {
        this.metOfficeName = metOfficeName;
    }

    public final String getMetOfficeName() {
        return metOfficeName;
    }

}
