/*
 * Lets callers read a field's name through getFieldName.
 */
package unnamed;

public abstract interface NamedField<T>
{
  public abstract String getFieldName();
}
