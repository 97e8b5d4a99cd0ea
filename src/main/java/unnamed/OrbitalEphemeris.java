/*
 * Computes the moon's elongation from the sun for a time in epoch milliseconds. Mean positions
 * come from the time elapsed since epochMillis, taken modulo each orbital period. The sun's true
 * longitude comes from solveKepler, and the moon's longitude is adjusted by a series of sine
 * correction terms before the sun's longitude is subtracted.
 */
package unnamed;

final class OrbitalEphemeris {
    private static long epochMillis = 631065600000L;
    private static long sunPeriodMillis = 31556925302L;
    private static double sunLongitudeAtEpoch = 4.876507578;
    private static double sunPerigeeLongitude = 4.935239985;
    private static double earthEccentricity = 0.01671332;
    private static long moonPeriodMillis = 2360584684L;
    private static double moonLongitudeAtEpoch = 5.556284437;
    private static double moonPerigeeAtEpoch = 0.634259806;
    private static double moonNodeAtEpoch = 5.559050068;
    private static double moonPerigeeRate = 0.00000000002250426;
    private static double moonNodeRate = 0.00000000001069699;
    private static double evectionCoefficient = 0.0222337;
    private static double annualEquationCoefficient = 0.0032428;
    private static double anomalyCorrectionCoefficient = 0.0064577;
    private static double centreCoefficient = 0.1097568;
    private static double longitudeCorrectionCoefficient = 0.0037350;
    private static double variationCoefficient = 0.0114895;

    private OrbitalEphemeris() {
    }

    // Solves Kepler's equation iteratively and returns the true anomaly for the given mean anomaly
    private static double solveKepler(double anomalyMean, double eccentricity) {
        double beta, diff, expr, ft, ratio;
        double trueAnomaly;
        // This factor links the half-angle tangents of the eccentric and true anomalies.
        ratio = Math.sqrt((1d + eccentricity) / (1d - eccentricity));
        expr = 2d * eccentricity * Math.sin(anomalyMean);
        // First estimate of the true anomaly; for anomalyMean 0 the sine term is 0, so 0 is
        // returned straight away.
        trueAnomaly = anomalyMean + expr;
        if (!(Math.abs(expr) < 1e-12)) {
            // A Newton iteration on E - e sin E = M starts from the eccentric anomaly implied by
            // the first estimate and stops once the residual is within 1e-12.
            beta = 2 * Math.atan(Math.tan(trueAnomaly / 2d) / ratio);
            do {
                ft = beta - eccentricity * Math.sin(beta) - anomalyMean;
                diff = ft / (1d - eccentricity * Math.cos(beta));
                beta = beta - diff;
            } while (Math.abs(ft) > 1e-12);
            trueAnomaly = 2 * Math.atan(Math.tan(beta / 2d) * ratio);
            // Only the iterated branch is shifted into [0, 2*PI); the early return keeps the first
            // estimate as it is.
            if (trueAnomaly < 0d) {
                trueAnomaly = trueAnomaly + 2d * Math.PI;
            }
        }

        return trueAnomaly;
    }

    // Angle of the moon from the sun along the ecliptic, in radians within [0, 2*PI)
    public static double moonElongation(long timeMillis) {
        long dt = timeMillis - epochMillis;
        // Java's % keeps the sign of dt, so times before the epoch give negative angles here; the
        // floor step at the end brings the result back into range.
        double sunMeanAnomaly = 2d * Math.PI * (dt % sunPeriodMillis) / sunPeriodMillis + sunLongitudeAtEpoch - sunPerigeeLongitude;
        double sunLongitude = solveKepler(sunMeanAnomaly, earthEccentricity) + sunPerigeeLongitude;
        double moonMeanLongitude = moonLongitudeAtEpoch + 2d * Math.PI * (dt % moonPeriodMillis) / moonPeriodMillis;
        // The perigee moves at moonPerigeeRate radians per millisecond, so it is scaled by the raw
        // elapsed time rather than the wrapped one.
        double moonMeanAnomaly = moonMeanLongitude - dt * moonPerigeeRate - moonPerigeeAtEpoch;
        double evection = evectionCoefficient * Math.sin(2d * (moonMeanLongitude - sunLongitude) - moonMeanAnomaly);
        double annual = annualEquationCoefficient * Math.sin(sunMeanAnomaly);
        double correctedAnomaly = moonMeanAnomaly + evection - annual - Math.sin(sunMeanAnomaly) * anomalyCorrectionCoefficient;
        double centre = centreCoefficient * Math.sin(correctedAnomaly);
        double l = Math.sin(correctedAnomaly * 2d) * longitudeCorrectionCoefficient + (centre + (moonMeanLongitude + evection) - annual);
        // Dividing by a full turn lets floor take the fractional part; for example, -0.25 turns
        // becomes 0.75, which is 1.5*PI radians.
        l = (l + variationCoefficient * Math.sin(2d * (l - sunLongitude)) - sunLongitude) / (2d * Math.PI);

        return (l - Math.floor(l)) * 2d * Math.PI;
    }
}
