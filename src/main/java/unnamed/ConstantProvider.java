/*
 * Guice provider that hands back the same object on every get call; toString shows it as
 * of(value).
 */
package unnamed;

final class ConstantProvider implements com.google.inject.Provider {
   final Object value;

   ConstantProvider(final Object value) {
      this.value = value;
   }

   @Override
   public final Object get() {
      return value;
   }

   @Override
   public final String toString() {
      return "of(" + value + ")";
   }
}
