/*
 * Metadata field typed to Long; its constructor fixes the second argument at 4300000.
 */
package unnamed;

public class LongMetadataField extends MetadataField<Long> {
   public LongMetadataField(String name) {
      super(name, 4300000);
   }
}
