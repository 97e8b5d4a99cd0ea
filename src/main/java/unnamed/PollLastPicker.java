/*
 * Removes and returns the greatest element with TreeSet.pollLast, which gives null on an empty
 * set.
 */
package unnamed;

import java.util.TreeSet;

public final class PollLastPicker extends RemoveLastPicker {

    @Override
    public final <T> T pick(TreeSet<T> treeSet) {
        return treeSet.pollLast();
    }
}
