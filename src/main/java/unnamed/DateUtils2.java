/*
 * Date and time helpers built on Calendar and SimpleDateFormat: formatting calendars and dates as
 * text, parsing text back, comparing days and counting days between calendars. Each
 * SimpleDateFormat lives in a ThreadLocal, so every thread formats and parses with its own
 * instance. Several checks compare against Calendar.getInstance(), so their results depend on the
 * current time and the default time zone. copyDateIntoZone and copyDateFields carry a date's field
 * values, as read in the default zone, into another calendar's zone; setDateKeepingTime and toDate
 * are built on them.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateUtils2 {
	/**
	 * SimpleDateFormat keeps internal state while formatting or parsing, so each thread gets its
	 * own instance rather than sharing one.
	 */
	private static ThreadLocal<SimpleDateFormat> dateTimeFormat;
	private static ThreadLocal<SimpleDateFormat> isoFormat;
	private static ThreadLocal<SimpleDateFormat> dateFormat;
	private static ThreadLocal<SimpleDateFormat> clockFormat;
	private static ThreadLocal<SimpleDateFormat> dayFormat;
	private static ThreadLocal<SimpleDateFormat> timeOfDayFormat;
	private static ThreadLocal<SimpleDateFormat> timeFormat;
	private static ThreadLocal<SimpleDateFormat> isoDateTimeFormat;

	static {
		dateTimeFormat = new DateTimeFormatHolder();
		isoFormat = new DateFormatHolder();
		dateFormat = new DayMonthTimeFormat();
		clockFormat = new DayMonthYearTimeFormat();
		dayFormat = new WeekdayShortTimeFormat();
		timeOfDayFormat = new TimeOfDayFormat();
		timeFormat = new TimeFormat();
		isoDateTimeFormat = new IsoDateFormatHolder();
	}

	public static SimpleDateFormat getDateTimeFormat() {
		return dateTimeFormat.get();
	}

	public static SimpleDateFormat getIsoFormat() {
		return isoFormat.get();
	}

	private static SimpleDateFormat getDateFormat() {
		return dateFormat.get();
	}

	private static SimpleDateFormat getTimeFormat() {
		return timeFormat.get();
	}

	private static SimpleDateFormat getTimeOfDayFormat() {
		return timeOfDayFormat.get();
	}

	private static SimpleDateFormat getDayFormat() {
		return dayFormat.get();
	}

	/**
	 * The calendar passed in is changed and returned.
	 */
	public static Calendar clearTimeOfDay(Calendar calendar) {
		// Date fields stay as they are, so the calendar moves to midnight of the same day in its
		// own time zone.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar;
	}

	/**
	 * True only at exactly midnight; daysBetween uses it to skip the clone when there is no time
	 * to clear.
	 */
	private static boolean isDateZero(Calendar calendar) {
		return calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0 && calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0;
	}

	/**
	 * Counts whole days from calendar to calendar1, ignoring time of day; the count is negative
	 * when calendar is later. Calendars not at midnight are cloned before clearing, and those
	 * already at midnight are read unchanged, so the caller's calendars are never modified.
	 */
	public static int daysBetween(Calendar calendar, Calendar calendar1) {
		if(!isDateZero(calendar)) {
			calendar = (Calendar) calendar.clone();
			clearTimeOfDay(calendar);
		}

		if(!isDateZero(calendar1)) {
			calendar1 = (Calendar) calendar1.clone();
			clearTimeOfDay(calendar1);
		}

		// Only an ordered pair is counted directly; a later first argument swaps the pair and
		// negates the result.
		if(!calendar.after(calendar1)) {
			if(calendar.get(Calendar.YEAR) != calendar1.get(Calendar.YEAR)) {
				// Count to the end of the first year, then from the start of the next one.
				Calendar yearBoundary = (Calendar) calendar.clone();
				yearBoundary.set(Calendar.DAY_OF_YEAR, yearBoundary.getActualMaximum(Calendar.DAY_OF_YEAR));
				int daysToYearEnd = daysBetween(calendar, yearBoundary);
				yearBoundary.add(Calendar.YEAR, 1);
				yearBoundary.set(Calendar.DAY_OF_YEAR, 1);
				// The + 1 counts the step from the last day of one year to day 1 of the next. From
				// day 364 of a 365-day year to day 2 of the next: 365 - 364 = 1, 2 - 1 = 1, plus 1
				// gives 3. Longer spans recurse once per year boundary.
				return daysBetween(yearBoundary, calendar1) + daysToYearEnd + 1;
			} else {
				// Same year: the difference of DAY_OF_YEAR values, 0 for the same day.
				return calendar1.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
			}
		} else {
			return daysBetween(calendar1, calendar) * -1;
		}
	}

	/**
	 * Replaces the calendar's instant. The year, month, day and time of date, as seen in the
	 * default zone, become the same field values in the calendar's own zone.
	 */
	public static void setDateKeepingTime(Date date, Calendar calendar) {
		calendar.setTime(copyDateIntoZone(date, calendar));
	}

	public static Date toDate(Calendar calendar) {
		// Returns a new Date and leaves the calendar as it was. Take a calendar at 10:00 UTC with
		// a default zone two hours ahead: the default-zone fields read 12:00, so the result is
		// 12:00 UTC.
		return copyDateIntoZone(calendar.getTime(), calendar);
	}

	/**
	 * A null calendar throws IllegalArgumentException. Work happens on a clone, so the passed
	 * calendar keeps its fields, and the clone keeps that calendar's zone for the copied fields.
	 */
	private static Date copyDateIntoZone(Date date, Calendar calendar) {
		if(calendar == null) {
			throw new IllegalArgumentException("target is null");
		} else {
			Calendar calendar1 = (Calendar) calendar.clone();
			Calendar call = Calendar.getInstance();
			synchronized(call) {
				call.setTime(date);
				copyDateFields(call, calendar1);
			}

			return calendar1.getTime();
		}
	}

	/**
	 * Copies from calendar into calendar1 field by field; time zone and era are not copied, so the
	 * target keeps its own zone.
	 */
	private static void copyDateFields(Calendar calendar, Calendar calendar1) {
		calendar1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
		calendar1.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
		calendar1.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
		calendar1.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
		calendar1.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
		calendar1.set(Calendar.SECOND, calendar.get(Calendar.SECOND));
		calendar1.set(Calendar.MILLISECOND, calendar.get(Calendar.MILLISECOND));
	}

	public static void setDefaultTimeZone(Calendar calendar) {
		calendar.setTimeZone(TimeZone.getDefault());
	}

	public static boolean isSameDay(Calendar calendar, Calendar calendar1) {
		// Each calendar's fields are read in its own time zone, so two calendars for the same
		// instant in different zones can compare unequal.
		return calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == calendar1.get(Calendar.MONTH) && calendar.get(Calendar.DAY_OF_MONTH) == calendar1.get(Calendar.DAY_OF_MONTH);
	}

	public static String formatIsoDate(Calendar calendar) {
		return calendar != null?getIsoFormat().format(calendar.getTime()):null;
	}

	public static String formatDateTime(Calendar calendar) {
		return calendar != null?getDateTimeFormat().format(calendar.getTime()):null;
	}

	public static String formatDateTimeValue(Date date) {
		return date != null?getDateTimeFormat().format(date):null;
	}

	public static String formatHourMinute(Calendar calendar) {
		// Pads hour and minute to two digits, so 7 and 5 give "07:05". The calendar must not be
		// null, since it is read directly.
		String s = "" + calendar.get(Calendar.HOUR_OF_DAY);
		if(s.length() == 1) {
			s = "0" + s;
		}

		String s1 = "" + calendar.get(Calendar.MINUTE);
		if(s1.length() == 1) {
			s1 = "0" + s1;
		}

		return s + ":" + s1;
	}

	public static String formatTime(Calendar calendar) {
		return calendar != null?getTimeFormat().format(calendar.getTime()):null;
	}

	public static String formatDate(Calendar calendar) {
		return calendar != null?getDateFormat().format(calendar.getTime()):null;
	}

	/**
	 * Checks today, then yesterday, then tomorrow. Any other day uses the day format passed
	 * through StringUtils.capitalize. Null input gives null.
	 */
	public static String formatRelativeDay(Calendar calendar) {
		return calendar != null?(isToday(calendar)?"Today at " + getTimeOfDayFormat().format(calendar.getTime()):(isYesterday(calendar)?"Yesterday at " + getTimeOfDayFormat().format(calendar.getTime()):(isTomorrow(calendar)?"Tomorrow at " + getTimeOfDayFormat().format(calendar.getTime()):StringUtils.capitalize(getDayFormat().format(calendar.getTime()))))):null;
	}

	public static void parseIntoCalendar(String s, Calendar calendar) {
		try {
			// On a parse failure the error is only logged; the calendar is left as it was and the
			// caller gets no sign of it.
			setDateKeepingTime(getIsoFormat().parse(s), calendar);
		} catch(ParseException e) {
			Logger.error("Error parsing date", e);
		}

	}

	public static long millisBetween(Calendar calendar, Calendar calendar1) {
		// Absolute difference, so the argument order does not matter.
		return Math.abs(calendar.getTimeInMillis() - calendar1.getTimeInMillis());
	}

	public static boolean isOlderThan(Calendar calendar, long l) {
		// Uses the absolute gap to now, so a calendar more than l milliseconds in the future also
		// counts.
		return millisBetween(calendar, Calendar.getInstance()) > l;
	}

	public static boolean isToday(Calendar calendar) {
		Calendar calendar1 = Calendar.getInstance();
		return calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isTomorrow(Calendar calendar) {
		Calendar calendar1 = Calendar.getInstance();
		// add rolls over into the next year, so on a year's last day tomorrow is day 1 of the
		// following year; comparing YEAR as well keeps that case correct.
		calendar1.add(Calendar.DAY_OF_YEAR, 1);
		return calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
	}

	public static boolean isYesterday(Calendar calendar) {
		Calendar calendar1 = Calendar.getInstance();
		calendar1.add(Calendar.DAY_OF_YEAR, -1);
		return calendar1.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
	}

	public static Calendar parseCalendar(String s) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		// Parses with isoDateTimeFormat, not isoFormat; a ParseException goes to the caller, and
		// the result is in the default time zone.
		calendar.setTime(isoDateTimeFormat.get().parse(s));
		return calendar;
	}

	// Today with the time of day cleared.
	public static Calendar now() {
		Calendar calendar = Calendar.getInstance();
		clearTimeOfDay(calendar);
		return calendar;
	}
}
