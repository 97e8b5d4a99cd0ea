/*
 * Collection metadata field of String; its constructor always supplies 4300000 as the second
 * argument.
 */
package unnamed;

public final class DefaultStringMetadataField extends CollectionMetadataField<String> {
   public DefaultStringMetadataField(String name) {
      super(name, 4300000);
   }
}
