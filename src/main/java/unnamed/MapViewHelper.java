/*
 * Exposes index-based storage as Map views. Subclasses supply size, lookups, colValue, setValue,
 * put, removeAt and clear, and the views and iterators work only through those calls. The entry,
 * key and value views are created on first request, and the same instance is returned afterwards.
 * Static helpers implement bulk key operations and set equality against any Map or Set.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

abstract class MapViewHelper<K, V> {

    EntrySet entrySetView;

    KeySet keySetView;

    ValuesCollection valuesView;

    public static <K, V> boolean containsAllKeys(Map<K, V> map, Collection<?> collection) {
        for (Iterator<?> it = collection.iterator(); it.hasNext(); ) {
            if (!map.containsKey(it.next()))
                return false;
        }

        return true;
    }

    public static <K, V> boolean removeAllKeys(Map<K, V> map, Collection<?> collection) {
        Iterator<K> it;

        int oldSize = map.size();
        // The update clause removes each element of collection from map; absent or repeated
        // elements leave the size unchanged, so the result is true only when something was
        // removed.
        for (it = (Iterator<K>) collection.iterator(); it.hasNext(); map.remove(it.next())) ;
        return oldSize != map.size();
    }

    public static <K, V> boolean retainAllKeys(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        // Removal goes through the key set's iterator, so the map's keySet must support
        // Iterator.remove.
        for (Iterator<K> it = map.keySet().iterator(); it.hasNext(); ) {
            if (!collection.contains(it.next()))
                it.remove();
        }

        return oldSize != map.size();
    }

    protected abstract int size();

    protected abstract int indexOfKey(Object obj);

    /**
     * Takes a row index and a column selector; both toArray methods pass offset through as that
     * selector.
     */
    protected abstract Object colValue(int i, int j);

    public final Object[] toArray(int offset) {
        int s = size();
        Object result[] = new Object[s];
        for (int i = 0; i < s; i++) {
            result[i] = colValue(i, offset);
        }

        return result;
    }

    public final <T> T[] toArray(T result[], int offset) {
        int s = size();
        // An array that is too small is replaced by a new one of the same component type with
        // exactly size() slots, so callers must use the returned array.
        if (result.length < s) {
            for (T t1 = (T) Array.newInstance(result.getClass().getComponentType(), s); ; ) {
                result = (T[]) t1;
                break;
            }
        }
        for (int i = 0; i < s; i++) {
            result[i] = (T) colValue(i, offset);
        }

        // Follows the Collection.toArray contract: a larger array gets null right after the last
        // element. For example, size 2 in an array of length 4 sets index 2 to null and leaves
        // index 3 untouched.
        if (result.length > s) {
            result[s] = null;
        }
        return result;
    }

    public static <T> boolean equalsSet(Set<T> set, Object obj) {
        if (set == obj)
            return true;

        if (obj instanceof Set) {
            Set<?> set1 = (Set<?>) obj;
            try {
                return set.size() == set1.size() && set.containsAll(set1);
            } catch (NullPointerException _ex) {
                return false;
            } catch (ClassCastException _ex) {
                return false;
            }
        } else {
            return false;
        }
    }

    protected abstract V setValue(int i, V v);

    protected abstract void removeAt(int i);

    protected abstract void put(K key, V value);

    protected abstract int indexOfValue(Object obj);

    protected abstract Map<K, V> getMap();

    protected abstract void clear();

    public final Set<Map.Entry<K, V>> getEntrySet() {
        // Built on first use and then cached, so repeated calls return the same view object.
        if (entrySetView == null) {
            entrySetView = new EntrySet(this);
        }
        return entrySetView;
    }

    public final Set<K> getKeySet() {
        if (keySetView == null) {
            keySetView = new KeySet(this);
        }
        return keySetView;
    }

    public final Collection<V> getValues() {
        if (valuesView == null) {
            valuesView = new ValuesCollection(this);
        }
        return valuesView;
    }
}
