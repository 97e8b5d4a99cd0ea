package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Key view over a MapCollections. add and addAll always throw UnsupportedOperationException.
 */
final class KeySet implements Set {

	final MapCollections map;

	KeySet(MapCollections container) {
		this.map = container;
	}

	public final boolean add(Object k) {
		throw new UnsupportedOperationException();
	}

	public final boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	public final void clear() {
		this.map.c();
	}

	public final boolean contains(Object value) {
		return this.map.a(value) >= 0;
	}

	public final boolean containsAll(Collection collection) {
		return MapCollections.a(this.map.b(), collection);
	}

	public final boolean isEmpty() {
		return this.map.a() == 0;
	}

	public final Iterator iterator() {
		return new MapIterator<>(this.map, 0);
	}

	public final boolean remove(Object object) {
		// Returns false and changes nothing when map.a(object) is negative.
		int index = this.map.a(object);
		if (index >= 0) {
			this.map.a(index);
			return true;
		}
		return false;
	}

	public final boolean removeAll(Collection collection) {
		return MapCollections.b(this.map.b(), collection);
	}

	public final boolean retainAll(Collection collection) {
		return MapCollections.c(this.map.b(), collection);
	}

	public final int size() {
		return this.map.a();
	}

	public final boolean equals(Object object) {
		return MapCollections.a(this, object);
	}

	public final int hashCode() {
		// Sums key hashes, with null counting as 0, as the Set contract requires. Example: keys
		// hashing to 3 and 4 give 7.
		int c = this.map.a() - 1;

		int hash = 0;

		while (c >= 0) {
			Object obj = this.map.a(c, 0);
			int cmp = obj == null ? 0 : obj.hashCode();
			hash += cmp;
			c--;
		}
		return hash;
	}

	/**
	 * Index 0 is the same slot that hashCode reads for each element.
	 */
	public final Object[] toArray() {
		return this.map.b(0);
	}

	public final Object[] toArray(Object[] copyTo) {
		return this.map.a(copyTo, 0);
	}
}
