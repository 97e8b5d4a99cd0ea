/*
 * Metadata field typed to Integer, always constructed with the fixed value 4300000.
 */
package unnamed;

public final class IntegerMetadataField extends MetadataField<Integer> {
   public IntegerMetadataField(String name) {
      super(name, 4300000);
   }
}
