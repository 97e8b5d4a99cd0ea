package unnamed;

/**
 * Combines HasDependencies and com.google.inject.Binding with no members of its own.
 */
public interface InjectableProvider<T> extends com.google.inject.spi.HasDependencies, com.google.inject.Binding<T> {}
