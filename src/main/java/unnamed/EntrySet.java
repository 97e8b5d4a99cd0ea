/*
 * Set of key/value entries backed by a MapViewHelper, reading and writing through its columns 0
 * (key) and 1 (value) rather than storing anything itself. Iteration hands out an EntryIterator
 * that doubles as the entry, addAll writes through put, and clear empties the underlying map.
 * Equality is delegated to MapViewHelper.equalsSet, while hashCode is computed here.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Set view over a MapViewHelper. add, remove, removeAll, retainAll and both toArray forms always
 * throw UnsupportedOperationException.
 */
final class EntrySet implements Set {

	final MapViewHelper map;

	EntrySet(MapViewHelper map) {
		this.map = map;
	}

	public final boolean add(Object object) {
		throw new UnsupportedOperationException();
	}

	public final boolean addAll(Collection collection) {
		// Returns true only if map.size() differs before and after the loop. Each element must be a
		// Map.Entry, or the cast throws ClassCastException.
		int sz = this.map.size();
		Iterator localIterator = collection.iterator();

		while (localIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) localIterator.next();
			this.map.put(entry.getKey(), entry.getValue());
		}
		return sz != this.map.size();
	}

	public final void clear() {
		this.map.clear();
	}

	/**
	 * Membership needs both a matching key and an equal value at that key's row; e.g. for a map
	 * holding a=1, the entry a=2 is not contained.
	 */
	public final boolean contains(Object v) {
		if (!(v instanceof Map.Entry)) {
			return false;
		}
		Map.Entry e = (Map.Entry) v;
		int index = this.map.indexOfKey(e.getKey());
		if (index >= 0) {
			Object foundVal = this.map.colValue(index, 1);
			return ArrayUtils.equal(foundVal, e.getValue());
		}
		return false;
	}

	/**
	 * Stops at the first element not contained; an empty collection yields true.
	 */
	public final boolean containsAll(Collection collection) {
		Iterator localIterator = collection.iterator();

		while (localIterator.hasNext()) {
			Object obj = localIterator.next();
			if (!contains(obj)) {
				return false;
			}
		}
		return true;
	}

	public final boolean equals(Object object) {
		return MapViewHelper.equalsSet(this, object);
	}

	/**
	 * Sums key hash XOR value hash over every row, nulls counting 0, matching the Set and
	 * Map.Entry hash contracts so equal sets hash equally whatever their order.
	 */
	public final int hashCode() {
		int c = this.map.size() - 1;

		int hash = 0;

		while (c >= 0) {
			Object keyAsObj = this.map.colValue(c, 0);
			Object valueAsObj = this.map.colValue(c, 1);
			int keyHash = keyAsObj == null ? 0 : keyAsObj.hashCode();
			int valueHash = valueAsObj == null ? 0 : valueAsObj.hashCode();
			hash += (keyHash ^ valueHash);
			c--;
		}
		return hash;
	}

	public final boolean isEmpty() {
		return this.map.size() == 0;
	}

	/**
	 * Each call makes a new iterator whose end is fixed from the map size at that moment.
	 */
	public final Iterator iterator() {
		return new EntryIterator(this.map);
	}

	public final boolean remove(Object object) {
		throw new UnsupportedOperationException();
	}

	public final boolean removeAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	public final boolean retainAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	public final int size() {
		return this.map.size();
	}

	public final Object[] toArray() {
		throw new UnsupportedOperationException();
	}

	public final Object[] toArray(Object[] objectArray) {
		throw new UnsupportedOperationException();
	}
}
