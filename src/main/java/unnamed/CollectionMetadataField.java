/*
 * Base for metadata fields whose value is a collection. Both name sets start empty.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;

public abstract class CollectionMetadataField<T> extends MetadataField<Collection<T>>
{
  protected CollectionMetadataField(String name, int type)
  {
    super(name, Collections.emptySet(), Collections.emptySet(), type);
  }
}
