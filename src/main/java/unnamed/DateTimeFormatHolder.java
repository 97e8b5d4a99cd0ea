/*
 * Per-thread holder that gives each thread its own SimpleDateFormat for date, time and zone, so
 * threads never share a formatter.
 */
package unnamed;

import java.text.SimpleDateFormat;

final class DateTimeFormatHolder extends ThreadLocal {
   @Override
   protected final Object initialValue() {
      return createDateTimeFormat();
   }

   private static SimpleDateFormat createDateTimeFormat() {
      return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
   }
}
