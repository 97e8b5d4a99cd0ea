/*
 * Iterates over a MapViewHelper's rows by index while also acting as the Map.Entry for the current
 * row, so next returns the iterator itself rather than a new entry object. Key and value are read
 * live from columns 0 and 1 at the current index, so a returned entry is only valid until the next
 * call to next or remove. next sets canRemove and remove clears it; every entry accessor throws
 * IllegalStateException while it is false.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

final class EntryIterator implements Iterator, Map.Entry {

	/**
	 * Starts at -1 so the first next lands on row 0.
	 */
	int index;
	boolean canRemove;
	/**
	 * Highest reachable row, taken from size at construction and lowered on each remove so hasNext
	 * stays in step with the shrinking map.
	 */
	int lastIndex;
	final MapViewHelper map;

	public final java.lang.Object next() {
		return advance();
	}

	EntryIterator(MapViewHelper container) {
		this.map = container;
		this.canRemove = false;
		this.lastIndex = (container.size() - 1);
		this.index = -1;
	}

	public final boolean hasNext() {
		return this.index < this.lastIndex;
	}

	private Map.Entry advance() {
		this.index += 1;
		this.canRemove = true;
		return this;
	}

	public final void remove() {
		if (!this.canRemove) {
			throw new IllegalStateException();
		}
		this.map.removeAt(this.index);
		// Stepping back keeps the next advance on the row that shifted into the removed slot; e.g.
		// removing row 2 of 5 leaves index 1 and lastIndex 3, so next visits the old row 3 at
		// index 2.
		this.index -= 1;
		this.lastIndex -= 1;
		this.canRemove = false;
	}

	public final boolean equals(Object object) {
		if (!canRemove) {
			throw new IllegalStateException(
					"This container does not support retaining Map.Entry objects");
		}
		if (!(object instanceof Map.Entry)) {
			return false;
		}
		Map.Entry entryObj = (Map.Entry) object;
		Object keyObj = entryObj.getKey();
		Object valueObj = entryObj.getValue();
		Object foundKey = this.map.colValue(this.index, 0);
		Object foundValue = this.map.colValue(this.index, 1);
		return ArrayUtils.equal(keyObj, foundKey)
				&& ArrayUtils.equal(valueObj, foundValue);
	}

	public final Object getKey() {
		if (!canRemove) {
			throw new IllegalStateException(
					"This container does not support retaining Map.Entry objects");
		}
		return this.map.colValue(this.index, 0);
	}

	public final Object getValue() {
		if (!canRemove) {
			throw new IllegalStateException(
					"This container does not support retaining Map.Entry objects");
		}
		return this.map.colValue(this.index, 1);
	}

	public final int hashCode() {
		if (!canRemove) {
			throw new IllegalStateException(
					"This container does not support retaining Map.Entry objects");
		}
		Object keyObj = this.map.colValue(this.index, 0);
		Object valueObj = this.map.colValue(this.index, 1);
		int keyHash = keyObj == null ? 0 : keyObj.hashCode();
		int valueHash = valueObj == null ? 0 : valueObj.hashCode();
		// XOR of key and value hashes with null counting as 0, as the Map.Entry hashCode contract
		// requires.
		return keyHash ^ valueHash;
	}

	public final Object setValue(Object object) {
		if (!canRemove) {
			throw new IllegalStateException(
					"This container does not support retaining Map.Entry objects");
		}
		return this.map.setValue(this.index, object);
	}

	public final String toString() {
		return getKey() + "=" + getValue();
	}
}
