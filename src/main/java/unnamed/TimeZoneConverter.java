/*
 * Converts calendars to and from a time zone by delegating to a CalendarConverter built from the
 * settings and zone, both directions at ScaleLevel.SMALL.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public final class TimeZoneConverter {
	private CalendarConverter converter;

	public TimeZoneConverter(Settings settings, TimeZone dateFormat) {
		this.converter = new CalendarConverter(settings, dateFormat);
	}

	public final Calendar convertToZone(Calendar dateTime) {
		return converter.toZone(ScaleLevel.SMALL, dateTime);
	}

	public final Calendar convertFromZone(Calendar dateTime) {
		return converter.fromZone(ScaleLevel.SMALL, dateTime);
	}
}
