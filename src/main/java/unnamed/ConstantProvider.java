package unnamed;

/**
 * Always returns the object given at construction, which may be null.
 */
final class ConstantProvider implements com.google.inject.co {
   final Object value;

   ConstantProvider(final Object value) {
      this.value = value;
   }

   @Override
   public final Object a() {
      return value;
   }

   @Override
   public final String toString() {
      return "of(" + value + ")";
   }
}
