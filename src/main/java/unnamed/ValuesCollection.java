/*
 * Collection of values backed by a MapViewHelper, reading column 1 of its rows; removing a value
 * removes its whole row, key included. Single lookups go through indexOfValue, so remove drops
 * only the one row it reports, even if other rows hold an equal value.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Values view over a MapViewHelper. add and addAll always throw UnsupportedOperationException.
 */
final class ValuesCollection implements Collection {

	final MapViewHelper map;

	ValuesCollection(MapViewHelper container) {
		this.map = container;
	}

	public final boolean add(Object object) {
		throw new UnsupportedOperationException();
	}

	public final boolean addAll(Collection collection) {
		throw new UnsupportedOperationException();
	}

	public final void clear() {
		this.map.clear();
	}

	public final boolean contains(Object value) {
		return this.map.indexOfValue(value) >= 0;
	}

	public final boolean containsAll(Collection collection) {
		// Stops at the first element not contained; an empty collection yields true.
		Iterator localIterator = collection.iterator();

		while (localIterator.hasNext()) {
			Object obj = localIterator.next();
			boolean contains = contains(obj);
			if (!contains) {
				return false;
			}
		}
		return true;
	}

	public final boolean isEmpty() {
		return this.map.size() == 0;
	}

	public final Iterator iterator() {
		return new MapIterator<>(map, 1);
	}

	public final boolean remove(Object object) {
		int index = this.map.indexOfValue(object);
		if (index >= 0) {
			this.map.removeAt(index);
			return true;
		}
		return false;
	}

	public final boolean removeAll(Collection collection) {
		boolean removed = false;
		int size = this.map.size();

		int i = 0;
		// Removing row i shifts later rows down one, so i is stepped back and size shrunk to
		// recheck the same index; e.g. with values [a, b, c] and collection {a, b}, a and then b
		// are removed at index 0, leaving [c].
		while (i < size) {
			if (collection.contains(this.map.colValue(i, 1))) {
				this.map.removeAt(i);
				i--;
				size--;
				removed = true;
			}
			i++;
		}
		return removed;
	}

	public final boolean retainAll(Collection collection) {
		boolean removed = false;
		int size = this.map.size();

		int i = 0;
		while (i < size) {
			// Same shift handling as removeAll, but dropping rows whose value the collection
			// lacks.
			if (!collection.contains(this.map.colValue(i, 1))) {
				this.map.removeAt(i);
				i--;
				size--;
				removed = true;
			}
			i++;
		}
		return removed;
	}

	public final int size() {
		return this.map.size();
	}

	public final Object[] toArray() {
		return this.map.toArray(1);
	}

	public final Object[] toArray(Object[] array) {
		return this.map.toArray(array, 1);
	}
}
