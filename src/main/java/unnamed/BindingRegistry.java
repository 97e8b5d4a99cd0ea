package unnamed;

/**
 * Each call registers one encounter against one key.
 */
public interface BindingRegistry {

  <I> void register(com.google.inject.ch<I> key, Encounter<I> binding);
}
