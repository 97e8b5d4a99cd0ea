/*
 * Set view over a Map<E, Boolean> whose keys are the elements: writes go to the map (add stores
 * true, remove deletes the entry) and reads go through its cached keySet view. Because the key set
 * is a view of the same data, changes made through the map, this set or its iterator show up in
 * all of them.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Set that is backed by the supplied {@link Map}.
 *
 */
final class MapBackedSet<E>
		extends

		AbstractSet<E>
		implements

		Serializable
{
	private Map<E, Boolean> backingMap;

	/**
	 * Transient because the keySet view is rebuilt from backingMap in readObject after
	 * deserialization.
	 */
	private transient Set<E> keys;

	MapBackedSet(final Map<E, Boolean> backingMap)
	{
		this.backingMap = backingMap;
		keys = this.backingMap.keySet();
	}

	private void readObject(final ObjectInputStream stream) throws IOException, ClassNotFoundException
	{
		// Must run first so that backingMap is restored before keySet() is called on it.
		stream.defaultReadObject();
		keys = backingMap.keySet();
	}

	@Override
	public final boolean equals(Object object)
	{
		// Delegates to the key set, so it equals any Set holding the same elements, as the Set
		// contract requires.
		return keys.equals(object);
	}

	@Override
	public final int hashCode()
	{
		return keys.hashCode();
	}

	@Override
	public final boolean add(E o)
	{
		// put returns the previous value, null for a new key, so true means the element was
		// absent; re-adding overwrites with true and returns false.
		return backingMap.put(o, true) == null;
	}

	@Override
	public final void clear()
	{
		backingMap.clear();
	}

	@Override
	public final String toString()
	{
		return keys.toString();
	}

	@Override
	public final boolean contains(Object key)
	{
		return keys.contains(key);
	}

	@Override
	public final boolean containsAll(Collection<?> collection)
	{
		return keys.containsAll(collection);
	}

	@Override
	public final boolean isEmpty()
	{
		return backingMap.isEmpty();
	}

	@Override
	public final boolean remove(Object key)
	{
		// True only when an entry existed with a non-null value; entries stored by add always hold
		// true.
		return backingMap.remove(key) != null;
	}

	@Override
	public final boolean retainAll(Collection<?> collection)
	{
		return keys.retainAll(collection);
	}

	@Override
	public final Object[] toArray()
	{
		return keys.toArray();
	}

	@Override
	public final <T> T[] toArray(T[] array)
	{
		return keys.toArray(array);
	}

	@Override
	public final Iterator<E> iterator()
	{
		return keys.iterator();
	}

	@Override
	public final int size()
	{
		return backingMap.size();
	}
}
