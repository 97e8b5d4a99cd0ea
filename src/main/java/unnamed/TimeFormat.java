/*
 * Gives each thread its own SimpleDateFormat, since one instance must not be shared between
 * threads.
 */
package unnamed;

import java.text.SimpleDateFormat;

final class TimeFormat extends ThreadLocal<SimpleDateFormat>
{
	/**
	 * Runs once per thread, on its first get.
	 */
	@Override
	protected final SimpleDateFormat initialValue() {
		return createFormat();
	}

	/**
	 * 24-hour time of day, e.g. "09:05".
	 */
	private static SimpleDateFormat createFormat()
	{
		return new SimpleDateFormat("HH:mm");
	}
}
