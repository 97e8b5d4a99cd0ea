/*
 * Comparable metadata field typed to Date; the name and version pass through unchanged.
 */
package unnamed;

import java.util.Date;

public class DateMetadataField extends ComparableMetadataField<Date> {
   public DateMetadataField(String name, int version) {
      super(name, version);
   }
}
