package cat.joanpujol.eltemps.android.uk.service.bean;

/**
 * Maps the code from the web service to code from a MetOffice icon image
 */
public enum MOTownWindDirection {
    /**
     * Constants follow the 16-point compass clockwise from North. Each carries a plain resource id
     * and a gust resource id.
     */
    N("North", 2130837713, 2130837998),
    NNE("N-NE", 2130837715, 2130838000),
    NE("NE", 2130837714, 2130837999),
    ENE("E-NE", 2130837711, 2130837996),
    E("East", 2130837710, 2130837995),
    ESE("E-SE", 2130837712, 2130837997),
    SE("SE", 2130837719, 2130838004),
    SSE("S-SE", 2130837720, 2130838005),
    S("South", 2130837718, 2130838003),
    SSW("S-SW", 2130837721, 2130838006),
    SW("SW", 2130837722, 2130838007),
    WSW("W-SW", 2130837725, 2130838010),
    W("West", 2130837723, 2130838008),
    WNW("W-NW", 2130837724, 2130838009),
    NW("NW", 2130837717, 2130838002),
    NNW("N-NW", 2130837716, 2130838001);

    private String description;

    private int resource;

    private int gustResource;

    MOTownWindDirection(String description, int resource, int gustResource) {
        this.description = description;
        this.resource = resource;
        this.gustResource = gustResource;
    }

    public final String getDescription() {
        return description;
    }

    public final int getResource() {
        return resource;
    }

    public final int getGustResource() {
        return gustResource;
    }

    /**
     * Returns the MOTown wind representation from the wind azimuth
     */
    public static MOTownWindDirection azimuth2Coordinates(Double azimuth) {
        MOTownWindDirection windDirection = null;

        if (azimuth != null) {
            // North wraps around 0, so it is the only sector tested with OR.
            if ((azimuth > 348.75) || (azimuth <= 11.25)) {
                windDirection = N;
            } else if ((azimuth > 11.25) && (azimuth <= 33.75)) {
                windDirection = NNE;
            } else if ((azimuth > 33.75) && (azimuth <= 56.25)) {
                windDirection = NE;
            } else if ((azimuth > 56.25) && (azimuth <= 78.75)) {
                windDirection = ENE;
            } else if ((azimuth > 78.75) && (azimuth <= 101.25)) {
                windDirection = E;
            } else if ((azimuth > 101.25) && (azimuth <= 123.75)) {
                windDirection = ESE;
            } else if ((azimuth > 123.75) && (azimuth <= 146.25)) {
                windDirection = SE;
            } else if ((azimuth > 146.25) && (azimuth <= 168.75)) {
                windDirection = SSE;
            } else if ((azimuth > 168.75) && (azimuth <= 191.25)) {
                windDirection = S;
            } else if ((azimuth > 191.25) && (azimuth <= 213.75)) {
                windDirection = SSW;
            } else if ((azimuth > 213.75) && (azimuth <= 236.25)) {
                windDirection = SW;
            } else if ((azimuth > 236.25) && (azimuth <= 258.75)) {
                windDirection = WSW;
            } else if ((azimuth > 258.75) && (azimuth <= 281.25)) {
                windDirection = W;
            } else if ((azimuth > 281.25) && (azimuth <= 303.75)) {
                windDirection = WNW;
            } else if ((azimuth > 303.75) && (azimuth <= 326.25)) {
                windDirection = NW;
            } else if ((azimuth > 326.25) && (azimuth <= 348.75)) {
                windDirection = NNW;
            }
        }

        return windDirection;
    }
}
