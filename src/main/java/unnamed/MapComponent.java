package unnamed;

/**
 * Joins HasDependencies and com.google.inject.Provider and adds no members of its own.
 */
public interface MapComponent extends com.google.inject.spi.HasDependencies, com.google.inject.Provider {

}
