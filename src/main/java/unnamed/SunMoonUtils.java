/*
 * Answers daylight, sunrise and sunset questions and maps moon angles to phases and icons.
 * Coordinate strings pass through getSunCalc, which uses the injected default location when either
 * string is null or empty. getCachedSunCalc then keeps one TimeZoneConverter per Settings key in a
 * synchronized map. The public sun methods catch any Exception, log it and return a fallback (true
 * or "?"). getMoonPhase and getMoonIconRes map an angle in degrees to a MoonPhase or a drawable
 * ID.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.util.ForecastUtils.MoonPhase;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class SunMoonUtils {

    /**
     * Qualified with BindingTag and read only by getSunCalc when a coordinate is missing.
     */
    @com.google.inject.Inject
    @BindingTag
    private static Settings defaultLocation;

    /**
     * Entries are added on the first use of each coordinate pair and never removed. Each converter
     * gets TimeZone.getDefault() as it was when its entry was created.
     */
    private static Map<Settings, TimeZoneConverter> sunCalcCache = Collections
	.synchronizedMap(new HashMap<Settings, TimeZoneConverter>());

    /**
     * Moon icons, one for each 12º of moon angle.
     */
    private static int[] moonIcons = { //
    cat.joanpujol.eltemps.android.base.Drawables.moon01,
	    cat.joanpujol.eltemps.android.base.Drawables.moon02,
	    cat.joanpujol.eltemps.android.base.Drawables.moon03, cat.joanpujol.eltemps.android.base.Drawables.moon04, cat.joanpujol.eltemps.android.base.Drawables.moon05,
	    cat.joanpujol.eltemps.android.base.Drawables.moon06, cat.joanpujol.eltemps.android.base.Drawables.moon07, cat.joanpujol.eltemps.android.base.Drawables.moon08,
	    cat.joanpujol.eltemps.android.base.Drawables.moon09, cat.joanpujol.eltemps.android.base.Drawables.moon10,
	    cat.joanpujol.eltemps.android.base.Drawables.moon11, cat.joanpujol.eltemps.android.base.Drawables.moon12, cat.joanpujol.eltemps.android.base.Drawables.moon13, cat.joanpujol.eltemps.android.base.Drawables.moon14,
	    cat.joanpujol.eltemps.android.base.Drawables.moon15, cat.joanpujol.eltemps.android.base.Drawables.moon16, cat.joanpujol.eltemps.android.base.Drawables.moon17, cat.joanpujol.eltemps.android.base.Drawables.moon18,
	    cat.joanpujol.eltemps.android.base.Drawables.moon19,
	    cat.joanpujol.eltemps.android.base.Drawables.moon20, cat.joanpujol.eltemps.android.base.Drawables.moon21, cat.joanpujol.eltemps.android.base.Drawables.moon22, cat.joanpujol.eltemps.android.base.Drawables.moon23,
	    cat.joanpujol.eltemps.android.base.Drawables.moon24, cat.joanpujol.eltemps.android.base.Drawables.moon25, cat.joanpujol.eltemps.android.base.Drawables.moon26, cat.joanpujol.eltemps.android.base.Drawables.moon27,
	    cat.joanpujol.eltemps.android.base.Drawables.moon28, cat.joanpujol.eltemps.android.base.Drawables.moon29,
	    cat.joanpujol.eltemps.android.base.Drawables.moon30
    };

    /**
     * Returns true if it is day and false if it is night. Returns true as well
     * if there occurs an exception when calculating
     */
    public static boolean isDaylight(Calendar date, String latitude, String longitude) {
	try {
	    Logger.log("isDayLigth time=" + date + " lat=" + latitude + " long=" + longitude);

	    TimeZoneConverter sunCalc = getSunCalc(latitude, longitude);

	    // Both bounds come from the caller's date, whereas the hour methods use DateUtils2.now().
	    Calendar sunrise = sunCalc.convertToZone(date);
	    Calendar sunset = sunCalc.convertFromZone(date);

	    // Strict comparisons, so a date exactly equal to either bound counts as night.
	    return date.after(sunrise) && date.before(sunset);
	} catch (Exception e) {
	    ErrorReporter.logError(e);
	    // Any Exception in the lookup or the conversion is logged and treated as daytime.
	    return true;
	}
    }

    public static String getSunriseHour(String latitude, String longitude) {
	try {
	    Logger.log("getSunriseHour lat=" + latitude + " long=" + longitude);

	    TimeZoneConverter sunCalc = getSunCalc(latitude, longitude);
	    // Uses the current moment, not a caller date, and formats only hour and minute.
	    Calendar date = sunCalc.convertToZone(DateUtils2.now());
	    return DateUtils2.formatHourMinute(date);
	} catch (Exception e) {
	    ErrorReporter.logError(e);
	    return "?";
	}
    }

    public static String getSunsetHour(String latitude, String longitude) {
	try {
	    Logger.log("getSunsetHour lat=" + latitude + " long=" + longitude);

	    TimeZoneConverter sunCalc = getSunCalc(latitude, longitude);
	    // Same as getSunriseHour, but takes the convertFromZone result.
	    Calendar date = sunCalc.convertFromZone(DateUtils2.now());
	    return DateUtils2.formatHourMinute(date);
	} catch (Exception e) {
	    ErrorReporter.logError(e);
	    return "?";
	}
    }

    private static TimeZoneConverter getSunCalc(String latitude, String longitude) {
	// falls back to the default location when latitude or longitude is
	// missing or empty
	if (latitude == null || longitude == null || latitude.length() == 0 || longitude.length() == 0) {
	    // The default coordinates are turned into strings so they go through the same string-keyed
	    // cache.
	    return getCachedSunCalc(defaultLocation.getLatitude().toString(), defaultLocation.getLongitude().toString());
	} else {
	    return getCachedSunCalc(latitude, longitude);
	}
    }

    private static TimeZoneConverter getCachedSunCalc(String latitude, String longitude) {
	Settings location = new Settings(latitude, longitude);
	TimeZoneConverter sunCalc = sunCalcCache.get(location);
	if (sunCalc == null) {
	    sunCalc = new TimeZoneConverter(location, TimeZone.getDefault());
	    sunCalcCache.put(location, sunCalc);
	}
	return sunCalc;
    }

    public static MoonPhase getMoonPhase(double moonPosition) {
	final MoonPhase moonPhase;
	// The bands wrap around 0º: values of 359.9 or more, and values of 13 or less (negatives too),
	// give NEW. The quarter and full bands include both ends, e.g. 83.5 and 96.5 both give
	// FIRSTQUARTER, and 167 and 193 give FULL.
	if (moonPosition >= 359.9 || moonPosition <= 13) {
	    moonPhase = MoonPhase.NEW;
	} else if (moonPosition > 13 && moonPosition < 83.5) {
	    moonPhase = MoonPhase.WAXINGCRESCENT;
	} else if (moonPosition >= 83.5 && moonPosition <= 96.5) {
	    moonPhase = MoonPhase.FIRSTQUARTER;
	} else if (moonPosition > 96.5 && moonPosition < 167) {
	    moonPhase = MoonPhase.WAXINGGIBBOUS;
	} else if (moonPosition >= 167 && moonPosition <= 193) {
	    moonPhase = MoonPhase.FULL;
	} else if (moonPosition > 193 && moonPosition < 263.5) {
	    moonPhase = MoonPhase.WANINGGIBBOUS;
	} else if (moonPosition >= 263.5 && moonPosition <= 276.5) {
	    moonPhase = MoonPhase.LASTQUARTER;
	} else if (moonPosition > 276.5 && moonPosition <= 347) {
	    // 347 gives WANINGCRESCENT, while values above 347 and below 359.9, e.g. 355, fall to OLD,
	    // as does NaN, since every comparison with it is false.
	    moonPhase = MoonPhase.WANINGCRESCENT;
	} else {
	    moonPhase = MoonPhase.OLD;
	}
	return moonPhase;
    }

    /**
     * Returns the current angle of the moon from the sun in degrees.
     */
    public static double getCurrentMoonAngle() {
	// Example: an angle of PI radians gives 180º.
	double moonElongation = OrbitalEphemeris.moonElongation(System.currentTimeMillis());
	// radians to degrees
	return (moonElongation * 360.0D / (Math.PI * 2.0D));
    }

    /**
     * Gets a moon icon drawable ID
     * 
     * @param moonPosition moon angle in degrees, from 0º to 360º
     */
    public static int getMoonIconRes(double moonPosition) {
	// each moon icon covers 12º
	int i = (int) moonPosition / 12;
	// The cast applies before the division, so 25.9 becomes 25 and 25 / 12 = 2. Only 360 or more
	// reaches 30, e.g. 360 / 12 = 30, which is clamped to 29. Inputs in the documented 0 to 360
	// range keep the index between 0 and 29.
	if (i >= 30)
	    i = 29;
	return moonIcons[i];
    }
}
