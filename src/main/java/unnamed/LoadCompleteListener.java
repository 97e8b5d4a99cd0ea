package unnamed;

import android.support.v4.content.Loader;

/**
 * Interface definition for a callback to be invoked when a load is complete.
 * 
 * @param <D>
 *            The result type.
 */
public interface LoadCompleteListener <D> {
    
    /**
     * Called when the load is complete.
     * 
     * @param loader The loader that completed the load.
     * @param data The result of the load.
     */
    public void onLoadComplete(Loader<D> loader, D data);
}
