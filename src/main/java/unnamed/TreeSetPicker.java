/*
 * Removes the greatest element from a TreeSet. create returns the pollLast version on GINGERBREAD
 * and later, where that method exists, and the last-then-remove version before that.
 */
package unnamed;

import android.os.Build;

import java.util.TreeSet;

public abstract class TreeSetPicker {

    public abstract <T> T pick(TreeSet<T> treeSet);

    public static TreeSetPicker create() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new RemoveLastPicker();
        } else {
            return new PollLastPicker();
        }
    }
}
