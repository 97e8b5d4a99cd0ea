/*
 * Formats a Calendar as a fixed-width digit string of year, month, day, hour, minute and second,
 * read in the calendar's own time zone.
 */
package unnamed;

import java.util.Calendar;

public class TimeFormatter {

    public static String formatTimestamp(Calendar calendar) {
        final StringBuilder sb = new StringBuilder();
        appendPadded(sb, calendar.get(Calendar.YEAR), 4);
        // Calendar months count from 0, so January's 0 prints as "01".
        appendPadded(sb, calendar.get(Calendar.MONTH) + 1, 2);
        appendPadded(sb, calendar.get(Calendar.DATE), 2);
        appendPadded(sb, calendar.get(Calendar.HOUR_OF_DAY), 2);
        appendPadded(sb, calendar.get(Calendar.MINUTE), 2);
        appendPadded(sb, calendar.get(Calendar.SECOND), 2);
        return sb.toString();
    }

    /**
     * Left-pads with zeros, e.g. 7 at size 2 gives "07"; the asserts run only when assertions are
     * enabled.
     */
    private static void appendPadded(StringBuilder sb, int value, int size) {
        assert value >= 0;
        String str = "" + value;
        assert str.length() <= size;
        for (int padding = size - str.length(); padding > 0; padding--) {
            sb.append('0');
        }
        sb.append(str);

    }
}
