package unnamed;

/**
 * Listener to receive the event when the info has been refreshed.
 *
 */
public interface UpdateListener {
    
    /**
     * Called when all data is refreshed.
     */
    public void onRefresh();
}
