/*
 * Per-thread, lazily created SimpleDateFormat, since SimpleDateFormat is not thread-safe; shows
 * full weekday, day, full month and 24-hour time.
 */
package unnamed;

import java.text.SimpleDateFormat;

final class DayMonthTimeFormat extends ThreadLocal<SimpleDateFormat>
{
	@Override
	protected final SimpleDateFormat initialValue() {
		return createFormat();
	}

	private static SimpleDateFormat createFormat()
	{
		return new SimpleDateFormat("EEEE, dd MMMM HH:mm");
	}
}
