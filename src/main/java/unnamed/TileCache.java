package unnamed;

import android.support.v4.util.LruCache;

/**
 * Memory cache of the map tiles (or of the items made from them) that keeps the entries used last,
 * up to its maximum size. Subclasses hear of each entry that leaves through onEntryRemoved (or
 * entryRemoved itself).
 */
public class TileCache<K, V> extends LruCache<K, V> {

    public TileCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        onEntryRemoved(evicted, key, oldValue, newValue);
    }

    /**
     * Called for each entry that leaves the cache: evicted to make room, removed, or replaced by
     * newValue.
     */
    protected void onEntryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    /**
     * Marks the entry as just used, so it is the last to be evicted.
     */
    public final void markUsed(K key) {
        get(key);
    }

    public final void clear() {
        evictAll();
    }
}
