package unnamed;

/**
 * Combines DependencyAware and com.google.inject.h with no members of its own.
 */
public interface InjectableProvider<T> extends DependencyAware, com.google.inject.h<T> {}
