/*
 * Per-thread holder that gives each thread its own yyyy-MM-dd SimpleDateFormat, since
 * SimpleDateFormat is not thread-safe.
 */
package unnamed;

import java.text.SimpleDateFormat;

final class DateFormatHolder extends ThreadLocal {
   @Override
   protected final Object initialValue() {
      return createDateFormat();
   }

   private static SimpleDateFormat createDateFormat() {
      return new SimpleDateFormat("yyyy-MM-dd");
   }
}
