/*
 * Takes the greatest element with last, then removes it; unlike pollLast, last throws on an empty
 * set.
 */
package unnamed;

import java.util.TreeSet;

public class RemoveLastPicker extends TreeSetPicker {

    @Override
    public <T> T pick(TreeSet<T> treeSet) {
        T value = treeSet.last();
        treeSet.remove(value);
        return value;
    }

}
