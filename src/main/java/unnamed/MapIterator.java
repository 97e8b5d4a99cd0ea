/*
 * Walks one column of a MapViewHelper by index, reading each value with colValue(cursor, offset).
 * size is captured when the iterator is created and lowered by remove. remove also steps cursor
 * back, so the element that shifts into the removed slot is returned next, and only one remove is
 * allowed per next.
 */
package unnamed;

import java.util.Iterator;

final class MapIterator<T> implements Iterator<T> {

    final int offset;
    final MapViewHelper owner;
    int cursor;
    int size;
    boolean canRemove;

    MapIterator(MapViewHelper owner, int offset) {
        this.owner = owner;
        canRemove = false;
        this.offset = offset;
        size = owner.size();
    }

    @Override
    public final boolean hasNext() {
        return cursor < size;
    }

    @Override
    public final T next() {
        Object ret = owner.colValue(cursor, offset);
        cursor++;
        canRemove = true;
        return (T) ret;
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        } else {
            cursor--;
            size--;
            canRemove = false;
            owner.removeAt(cursor);
            return;
        }
    }
}
