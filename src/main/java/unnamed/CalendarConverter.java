package unnamed;

import com.luckycatlabs.sunrisesunset.Zenith;
import com.luckycatlabs.sunrisesunset.calculator.SolarEventCalculator;
import com.luckycatlabs.sunrisesunset.dto.Location;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Sunrise and sunset at a position, in the given time zone, with the sun's centre at a given angle
 * from the zenith (ScaleLevel), as the sunrise/sunset library's calculator gives them.
 */
public final class CalendarConverter {

    private final SolarEventCalculator calculator;

    public CalendarConverter(Settings position, TimeZone timeZone) {
        calculator = new SolarEventCalculator(new Location(position.getLatitude().toString(),
                position.getLongitude().toString()), timeZone);
    }

    /**
     * @return the sunrise of the date's day, or null when the sun doesn't rise that day
     */
    public final Calendar toZone(ScaleLevel zenith, Calendar date) {
        return calculator.computeSunriseCalendar(new Zenith(zenith.getValue().doubleValue()), date);
    }

    /**
     * @return the sunset of the date's day, or null when the sun doesn't set that day
     */
    public final Calendar fromZone(ScaleLevel zenith, Calendar date) {
        return calculator.computeSunsetCalendar(new Zenith(zenith.getValue().doubleValue()), date);
    }
}
