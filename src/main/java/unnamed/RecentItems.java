/*
 * Keeps at most five distinct items in offer order, oldest first: re-offering an item moves it to
 * the end, and a new item evicts the oldest when full.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class RecentItems<T>
{

	private LinkedHashSet<T> items = new LinkedHashSet<T>();
	private int capacity = 5;
	
	public void offer(T item) {
		if (items.contains(item)) {
			items.remove(item);
		} else if (items.size() >= capacity) {
			Iterator<T> ite = items.iterator();
			ite.next();
			ite.remove();
		}
		
		items.add(item);
	}
	
	/**
	 * Returns the internal set itself, so changes by the caller alter it.
	 */
	public Collection<T> getItems() {
		return items;
	}
}
