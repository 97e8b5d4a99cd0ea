package unnamed;

import android.util.Pair;

/**
 * Result of a nearest place search: the nearest place (first), the nearest candidates ordered by
 * distance (second) and the distance to the nearest one.
 */
public final class NearestPlaces<P, S, D> extends Pair<P, S> {

    public final D distance;

    public NearestPlaces(P nearest, S ordered, D distance) {
        super(nearest, ordered);
        this.distance = distance;
    }
}
