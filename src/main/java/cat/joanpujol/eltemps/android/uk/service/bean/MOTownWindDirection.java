/*
 * Represents the sixteen compass points, each with a short text, a drawable for steady wind and
 * one for gusts. fromAzimuth converts a bearing in degrees to a point using 22.5-degree sectors
 * centred on each point. Constants are declared clockwise from N, so ordinal × 22.5 gives each
 * sector's centre, e.g. E is 4 × 22.5 = 90. A null bearing, or one that matches no sector, yields
 * null.
 */
package cat.joanpujol.eltemps.android.uk.service.bean;

import cat.joanpujol.eltemps.android.uk.R;

/**
 * Maps the code from the web service to code from a MetOffice icon image
 */
public enum MOTownWindDirection {
    N("North", R.drawable.wind_n, R.drawable.gust_n),
    NNE("N-NE", R.drawable.wind_nne, R.drawable.gust_nne),
    NE("NE", R.drawable.wind_ne, R.drawable.gust_ne),
    ENE("E-NE", R.drawable.wind_ene, R.drawable.gust_ene),
    E("East", R.drawable.wind_e, R.drawable.gust_e),
    ESE("E-SE", R.drawable.wind_ese, R.drawable.gust_ese),
    SE("SE", R.drawable.wind_se, R.drawable.gust_se),
    SSE("S-SE", R.drawable.wind_sse, R.drawable.gust_sse),
    S("South", R.drawable.wind_s, R.drawable.gust_s),
    SSW("S-SW", R.drawable.wind_ssw, R.drawable.gust_ssw),
    SW("SW", R.drawable.wind_sw, R.drawable.gust_sw),
    WSW("W-SW", R.drawable.wind_wsw, R.drawable.gust_wsw),
    W("West", R.drawable.wind_w, R.drawable.gust_w),
    WNW("W-NW", R.drawable.wind_wnw, R.drawable.gust_wnw),
    NW("NW", R.drawable.wind_nw, R.drawable.gust_nw),
    NNW("N-NW", R.drawable.wind_nnw, R.drawable.gust_nnw);

    /**
     * Full word for the four cardinal points and an abbreviation otherwise, e.g. "North" versus
     * "N-NE".
     */
    private String description;

    private int resource;

    /**
     * Drawable for showing this direction as a gust, paired with resource for the same direction.
     */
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
    public static MOTownWindDirection fromAzimuth(Double azimuth) {
        // Stays null when azimuth is null, and also for NaN, because every comparison with NaN is
        // false and no branch matches.
        MOTownWindDirection windDirection = null;

        if (azimuth != null) {
            // N straddles 0/360, so it is the only sector tested with OR; being tested first, it
            // also absorbs out-of-range values.
            if ((azimuth > 348.75) || (azimuth <= 11.25)) {
                windDirection = N;
            } else if ((azimuth > 11.25) && (azimuth <= 33.75)) {
                windDirection = NNE;
            } else if ((azimuth > 33.75) && (azimuth <= 56.25)) {
                windDirection = NE;
            } else if ((azimuth > 56.25) && (azimuth <= 78.75)) {
                windDirection = ENE;
            } else if ((azimuth > 78.75) && (azimuth <= 101.25)) {
                // For example, 90 satisfies 78.75 < 90 ≤ 101.25, so it maps to E.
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
