/**
 * Stand-in for Play Services' list helper, with which the wallet *Creator copies start their list
 * fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ListFactory {
    private ListFactory() {
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<E>();
    }
}
