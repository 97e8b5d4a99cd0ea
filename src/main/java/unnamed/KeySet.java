/*
 * Set of keys backed by a MapViewHelper, where every query and removal goes to column 0 of the
 * helper's rows. Bulk containsAll, removeAll and retainAll work on the helper's getMap() result
 * through static MapViewHelper helpers, while single-key lookups use indexOfKey. Iteration uses a
 * MapIterator over column 0, and toArray copies that column.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Key view over a MapViewHelper. add and addAll always throw UnsupportedOperationException.
 */
final class KeySet implements Set {

	final MapViewHelper map;

	KeySet(MapViewHelper container) {
		this.map = container;
	}

	public final boolean add(Object k) {
		throw new UnsupportedOperationException();
	}

	public final boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Clearing the key set empties the whole map, values included.
	 */
	public final void clear() {
		this.map.clear();
	}

	public final boolean contains(Object value) {
		return this.map.indexOfKey(value) >= 0;
	}

	public final boolean containsAll(Collection collection) {
		return MapViewHelper.containsAllKeys(this.map.getMap(), collection);
	}

	public final boolean isEmpty() {
		return this.map.size() == 0;
	}

	public final Iterator iterator() {
		return new MapIterator<>(this.map, 0);
	}

	public final boolean remove(Object object) {
		// Returns false and changes nothing when map.indexOfKey(object) is negative.
		int index = this.map.indexOfKey(object);
		if (index >= 0) {
			this.map.removeAt(index);
			return true;
		}
		return false;
	}

	public final boolean removeAll(Collection collection) {
		return MapViewHelper.removeAllKeys(this.map.getMap(), collection);
	}

	public final boolean retainAll(Collection collection) {
		return MapViewHelper.retainAllKeys(this.map.getMap(), collection);
	}

	public final int size() {
		return this.map.size();
	}

	public final boolean equals(Object object) {
		return MapViewHelper.equalsSet(this, object);
	}

	/**
	 * Sums key hashes with null counting 0, the Set hash contract, so the result matches any other
	 * set holding the same keys.
	 */
	public final int hashCode() {
		int c = this.map.size() - 1;

		int hash = 0;

		while (c >= 0) {
			Object obj = this.map.colValue(c, 0);
			int cmp = obj == null ? 0 : obj.hashCode();
			hash += cmp;
			c--;
		}
		return hash;
	}

	public final Object[] toArray() {
		return this.map.toArray(0);
	}

	public final Object[] toArray(Object[] copyTo) {
		return this.map.toArray(copyTo, 0);
	}
}
