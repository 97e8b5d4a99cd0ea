/*
 * Abstract base for metadata fields whose values are Parcelable; the constructor hands its name,
 * both string collections and version to the superclass unchanged.
 */
package unnamed;

import android.os.Parcelable;

import java.util.Collection;

public abstract class AbstractParcelableMetadataField<T extends Parcelable> extends MetadataField<T> {
   public AbstractParcelableMetadataField(String name, Collection<String> collection, Collection<String> otherCollection, int version) {
      super(name, collection, otherCollection, version);
   }
}
