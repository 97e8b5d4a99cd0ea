/*
 * Orders Place objects. A null place comes before a non-null one, and two places with the same
 * title compare as equal. Other pairs are ordered by comparing the values the calculator returns
 * for each place's latitude and longitude.
 */
package unnamed;

import java.util.Comparator;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

public final class PlaceDistanceComparator
        implements Comparator {

    private DistanceCalculator calculator;

    public PlaceDistanceComparator(DistanceCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        return comparePlaces((Place) obj, (Place) obj1);
    }

    private int comparePlaces(Place place, Place place1) {
        if (place == null && place1 != null) {
            return -1;
        }
        if (place != null && place1 == null) {
            return 1;
        }
        if (place == null && place1 == null) {
            return 0;
        }
        // Title equality takes precedence over distance, so two distinct places that share a title
        // compare as 0 whatever their coordinates.
        if (ObjectUtils.compare(Place.titleOf(place), Place.titleOf(place1)) == 0) {
            return 0;
        } else {
            // Both distances are boxed so they can be passed through ObjectUtils.compare, whose
            // result is returned unchanged.
            int dist1 = ObjectUtils.compare(Double.valueOf(calculator.distance(Place.latitudeOf(place).doubleValue(), Place.longitudeOf(place).doubleValue())),
                    Double.valueOf(calculator.distance(Place.latitudeOf(place1).doubleValue(), Place.longitudeOf(place1).doubleValue())));
            return dist1;
        }
    }

}
