/*
 * Base for metadata fields that hold Comparable values and are registered under one name.
 */
package unnamed;

public abstract class ComparableMetadataField<T extends Comparable<T>>
  extends MetadataField<T>
{
  protected ComparableMetadataField(String name, int type)
  {
    super(name, type);
  }
}
