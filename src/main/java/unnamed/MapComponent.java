package unnamed;

/**
 * Joins Lifecycle and com.google.inject.co and adds no members of its own.
 */
public interface MapComponent extends Lifecycle, com.google.inject.co {

}
