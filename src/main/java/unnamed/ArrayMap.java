package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Map that keeps its mappings in arrays, with lazily created collection views.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    MapViewHelper<K, V> mCollections;
    
    /**
     * For all of the provided maps, ensure that they are contained (including all their mappings).
     */
    public void putAll(Map<? extends K, ? extends V> map) {
        // Grows once for the worst case, where no key of map is present yet, instead of resizing
        // on each put.
        ensureCapacity(mSize + map.size());
        for (Map.Entry<? extends K, ? extends V> me : map.entrySet()) {
            put(me.getKey(), me.getValue());
        }
    }

    /**
     * Return a {@link java.util.Set} for iterating over and interacting with all mappings
     * in the map.
     */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return getCollection().getEntrySet();
    }

    /**
     * Return a {@link java.util.Set} for iterating over and interacting with all keys
     * in the map.
     */
    @Override
    public Set<K> keySet() {
        return getCollection().getKeySet();
    }

    /**
     * Return a {@link java.util.Collection} for iterating over and interacting with all values
     * in the map.
     */
    @Override
    public Collection<V> values() {
        return getCollection().getValues();
    }

    private MapViewHelper<K, V> getCollection() {
        // The views object is created on first use and then shared by entrySet, keySet and values.
        if (mCollections == null) {
            mCollections = new MapCollectionsAdapter(this);
        }
        return mCollections;
    }
}
