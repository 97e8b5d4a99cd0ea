/*
 * Per-thread, lazily created SimpleDateFormat showing two-digit day, full month name, four-digit
 * year and 24-hour time.
 */
package unnamed;

import java.text.SimpleDateFormat;

final class DayMonthYearTimeFormat extends ThreadLocal<SimpleDateFormat>
{
	@Override
	protected final SimpleDateFormat initialValue() {
		return createFormat();
	}

	private static SimpleDateFormat createFormat()
	{
		return new SimpleDateFormat("dd MMMM yyyy, HH:mm");
	}
}
