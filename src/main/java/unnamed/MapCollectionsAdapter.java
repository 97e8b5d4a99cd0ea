/*
 * Backs the generic view helper with an ArrayMap: each hook forwards size, lookups, reads and
 * writes to the owning map.
 */
package unnamed;

import java.util.Map;

/**
 * Adapts {@link ArrayMap} to {@link MapViewHelper}.
 *
 */
final class MapCollectionsAdapter extends MapViewHelper {
    final ArrayMap owner;

    MapCollectionsAdapter(ArrayMap arraymap) {
        super();
        owner = arraymap;
    }

    @Override protected final int size() {
        return owner.mSize;
    }

    @Override protected final Object colValue(int index, int colIndex) {
        // Each entry takes two adjacent slots of mArray, and colIndex picks one of them; entry 3
        // with colIndex 1 reads slot 7.
        return owner.mArray[(index << 1) + colIndex];
    }

    @Override protected final int indexOfKey(Object key) {
        // Null is looked up separately because hashCode() cannot be called on it.
        return key == null ? owner.indexOfNull()
                : owner.indexOfKeyHash(key, key.hashCode());
    }

    @Override protected final int indexOfValue(Object value) {
        return owner.indexOfValue(value);
    }

    @Override protected final Map getMap() {
        return owner;
    }

    @Override protected final void put(Object key, Object value) {
        owner.put(key, value);
    }

    @Override protected final Object setValue(int index, Object value) {
        return owner.setValueAt(index, value);
    }

    @Override protected final void removeAt(int index) {
        owner.removeAt(index);
    }

    @Override protected final void clear() {
        owner.clear();
    }
}
