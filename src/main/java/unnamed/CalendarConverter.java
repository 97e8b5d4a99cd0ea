package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise and sunset at a position, in the given time zone, with the sun's centre at a given angle
 * from the zenith (ScaleLevel). Uses the sunrise/sunset algorithm of the Almanac for Computers
 * (1990), good to about a minute.
 */
public final class CalendarConverter {

    private final double latitude;
    private final double longitude;
    private final TimeZone timeZone;

    public CalendarConverter(Settings position, TimeZone timeZone) {
        this.latitude = position.getLatitude().doubleValue();
        this.longitude = position.getLongitude().doubleValue();
        this.timeZone = timeZone;
    }

    /**
     * @return the sunrise of the date's day, or null when the sun doesn't rise that day
     */
    public final Calendar toZone(ScaleLevel zenith, Calendar date) {
        return sunEvent(zenith, date, true);
    }

    /**
     * @return the sunset of the date's day, or null when the sun doesn't set that day
     */
    public final Calendar fromZone(ScaleLevel zenith, Calendar date) {
        return sunEvent(zenith, date, false);
    }

    private Calendar sunEvent(ScaleLevel zenith, Calendar date, boolean rising) {
        Calendar day = Calendar.getInstance(timeZone);
        day.clear();
        day.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

        double longitudeHours = longitude / 15;
        double approximateTime = day.get(Calendar.DAY_OF_YEAR) + ((rising ? 6 : 18) - longitudeHours) / 24;

        // the sun's mean anomaly, true longitude and right ascension (in hours)
        double meanAnomaly = 0.9856 * approximateTime - 3.289;
        double trueLongitude = normalize(meanAnomaly + 1.916 * sin(meanAnomaly) + 0.020 * sin(2 * meanAnomaly) + 282.634, 360);
        double rightAscension = normalize(Math.toDegrees(Math.atan(0.91764 * Math.tan(Math.toRadians(trueLongitude)))), 360);
        rightAscension += Math.floor(trueLongitude / 90) * 90 - Math.floor(rightAscension / 90) * 90;
        rightAscension /= 15;

        // the sun's declination and local hour angle
        double sinDeclination = 0.39782 * sin(trueLongitude);
        double cosDeclination = Math.cos(Math.asin(sinDeclination));
        double cosHourAngle = (Math.cos(Math.toRadians(zenith.getValue().doubleValue())) - sinDeclination * sin(latitude))
                / (cosDeclination * Math.cos(Math.toRadians(latitude)));
        if (cosHourAngle > 1 || cosHourAngle < -1) {
            return null;
        }
        double hourAngle = Math.toDegrees(Math.acos(cosHourAngle));
        if (rising) {
            hourAngle = 360 - hourAngle;
        }
        hourAngle /= 15;

        double localMeanTime = hourAngle + rightAscension - 0.06571 * approximateTime - 6.622;
        double universalTime = normalize(localMeanTime - longitudeHours, 24);

        Calendar event = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        event.clear();
        event.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        event.add(Calendar.MINUTE, (int) Math.round(universalTime * 60));
        Calendar result = Calendar.getInstance(timeZone);
        result.setTimeInMillis(event.getTimeInMillis());
        // the event in UT may fall on the day before or after the local day
        if (result.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR)) {
            result.add(Calendar.DAY_OF_MONTH, day.after(result) ? 1 : -1);
        }
        return result;
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double normalize(double value, double range) {
        double result = value % range;
        return result < 0 ? result + range : result;
    }
}
