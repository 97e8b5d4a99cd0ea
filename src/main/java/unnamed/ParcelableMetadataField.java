/*
 * Collection metadata field for Parcelable values, always constructed with 4100000 as the second
 * argument.
 */
package unnamed;

import android.os.Parcelable;

public class ParcelableMetadataField<T extends Parcelable> extends CollectionMetadataField<T> {
   public ParcelableMetadataField(String name) {
      super(name, 4100000);
   }
}
