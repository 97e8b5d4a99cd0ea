package unnamed;

/**
 * Classes implementing this interface are loaders that can be enabled or disabled, can be reset
 *
 */
public interface StatefulLoader {

    /**
     * True if it is enabled, false otherwise.
     *
     * @return true if it is enabled, false otherwise.
     */
    public boolean isEnabled();
    
    /**
     * Resets the loader.
     */
    public void reset();

    /**
     * Returns if the loaders are done, so it has valid data.
     * @return a boolean specifying if the loaders have been properly done.
     */
    public boolean isDone();
    
}
