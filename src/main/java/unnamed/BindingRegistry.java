/*
 * Callback contract that receives a type literal together with the type encounter for it, both
 * typed by the same I.
 */
package unnamed;

public interface BindingRegistry {

  <I> void register(com.google.inject.TypeLiteral<I> key, com.google.inject.spi.TypeEncounter<I> binding);
}
