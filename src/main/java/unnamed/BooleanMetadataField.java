/*
 * Metadata field typed to Boolean; the name and version pass through unchanged.
 */
package unnamed;

public class BooleanMetadataField extends MetadataField<Boolean> {
   public BooleanMetadataField(String name, int version) {
      super(name, version);
   }
}
