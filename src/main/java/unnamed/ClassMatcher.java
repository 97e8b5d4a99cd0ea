/*
 * Tests objects against one stored class and formats those that match through a subclass hook;
 * describe expects an object that already passed isInstance.
 */
package unnamed;

abstract class ClassMatcher<T> {
  final Class<T> type;

  ClassMatcher(Class<T> type) {
    this.type = type;
  }

  final boolean isInstance(Object instance) {
    return instance != null && type.isAssignableFrom(instance.getClass());
  }

  final String describe(Object instance) {
    T value = type.cast(instance);
    return formatValue(value);
  }

  abstract String formatValue(T t);
}
