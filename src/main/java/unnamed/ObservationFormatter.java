package unnamed;

/**
 * Formats the age of loaded data for the banners of outdated data.
 */
public class ObservationFormatter {

    /**
     * Whole minutes below an hour, whole hours below two days, whole days after: "1 minute",
     * "5 hours", "3 days". Below a minute, "less than a minute".
     */
    public String formatAge(long millis) {
        final long minutes = millis / (60 * 1000L);
        if (minutes < 1) {
            return "less than a minute";
        } else if (minutes < 60) {
            return plural(minutes, "minute");
        } else if (minutes < 48 * 60) {
            return plural(minutes / 60, "hour");
        }
        return plural(minutes / (24 * 60), "day");
    }

    private static String plural(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s");
    }
}
