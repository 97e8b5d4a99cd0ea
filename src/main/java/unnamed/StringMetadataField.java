/*
 * Metadata field typed to String; the name and version pass straight to the superclass.
 */
package unnamed;

public class StringMetadataField extends MetadataField<String> {
   public StringMetadataField(String name, int version) {
      super(name, version);
   }
}
