/*
 * Lists the map layer subtypes, each pairing a position with a Met Office name; RADAR sits outside
 * the 0–6 positions of the others with -1 and shares the name of RAINFALL.
 */
package cat.joanpujol.eltemps.android.uk.service.bean;

/**
 * Models a map prediction subtype
 */
public enum MOMapPredictionSubtype {
    WEATHER(0, "weather"),
    RAINFALL(1, "radar"),
    TEMPERATURE(2, "temp"),
    WIND(3, "wind"),
    CLOUD(4, "irsat"),
    UV(5, "uv"),
    PRESSURE(6, "pressure"),

    /**
     * Position -1 keeps RADAR out of the contiguous 0–6 run, so its position is never that of
     * another constant.
     */
    RADAR(-1, "radar");

    private int position;

    private String metOfficeName;

    MOMapPredictionSubtype(int position, String metOfficeName) {
        this.position = position;
        this.metOfficeName = metOfficeName;
    }

    public final int getPosition() {
        return position;
    }

    public final String getMetOfficeName() {
        return metOfficeName;
    }
}
