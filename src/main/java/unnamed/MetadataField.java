/*
 * Base class that gives a metadata field a primary name, a set of names, a set of optional names
 * and an int type.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class MetadataField<T>
  implements NamedField<T>
{
  private final String fieldName;
  private final Set<String> fieldNames;
  private final Set<String> optionalFieldNames;
  private final int fieldType;

  /**
   * Single-name form: the name set holds only that name, and there are no optional names.
   */
  protected MetadataField(String name, int type)
  {
    this.fieldName = ((String)NullChecks.checkNotNull(name, "fieldName"));
    this.fieldNames = Collections.singleton(name);
    this.optionalFieldNames = Collections.emptySet();
    this.fieldType = type;
  }

  /**
   * Both collections are copied into new HashSets and wrapped read-only. Duplicates collapse, and
   * later changes to the arguments do not show up here.
   */
  protected MetadataField(String name, Collection<String> names, Collection<String> optionalNames, int type)
  {
    this.fieldName = ((String)NullChecks.checkNotNull(name, "fieldName"));
    this.fieldNames = Collections.unmodifiableSet(new HashSet<String>(names));
    this.optionalFieldNames = Collections.unmodifiableSet(new HashSet<String>(optionalNames));
    this.fieldType = type;
  }

  @Override
  public final String getFieldName()
  {
    return this.fieldName;
  }

  @Override
  public String toString()
  {
    return this.fieldName;
  }
}
