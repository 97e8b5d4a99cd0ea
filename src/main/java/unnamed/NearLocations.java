package unnamed;

import android.location.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * To cache near locations.
 * The location used to find the near locations is kept, so a recalculation is
 * needed when the current location is far away from it or, if there is no
 * acceptable location, when the cached near locations are too old.
 */
public final class NearLocations {

    // when nearLocations calculated
    private Long calculatedTime;
    // location used to calculate near locations
    private Location fromLocation;
    // list of near locations found
    private List<StoredPlace> nearPlaces = new ArrayList<StoredPlace>();

    /**
     * The list is stored as given, not copied, so later changes made by the caller show up here.
     */
    public NearLocations(final Long time, final Location fromLocation, final List<StoredPlace> nearPlaces) {
	super();
	this.calculatedTime = time;
	this.fromLocation = fromLocation;
	this.nearPlaces = nearPlaces;
    }

    public List<StoredPlace> getNearPlaces() {
	return nearPlaces;
    }

    /**
     * To determine if we are in a location whose short range places has already been cached.
     * <p>
     * To be reusable (valid) a {@link NearLocations} instance must have non-null <code>calculatedTime</code>
     * and <code>fromLocation</code>, a non-empty list of near places and
     * <ul>
     * <li>if no acceptable current location is provided, a creation time less than 5 minutes ago.
     * <li>if an acceptable current location is provided, a distance of at most 10km to <code>fromLocation</code>.
     * </ul>
     * 
     * @param currentLocation last user location, from location frameworks providers
     * @return true if cached short range near places can be reused
     */
    public boolean isValidForShortRange(final Location currentLocation) {
	// A cache with missing fields or no places is never reused.
	if (calculatedTime == null || fromLocation == null || nearPlaces.isEmpty()) {
	    return false;
	}

	if (currentLocation == null || !LocationUtils.isAcceptable(currentLocation)) {
	    // The value is in milliseconds. 1000 * 60 * 5 = 300000 ms.
	    long ageMillis = System.currentTimeMillis() - calculatedTime;
	    // if older than five minutes lets find near places
	    if (ageMillis >= 1000 * 60 * 5)
		return false;
	}
	// current location provided so lets see if cache location does not differ too much
	else {
	    // distanceTo returns meters. Exactly 10000 m still counts as valid.
	    if (currentLocation.distanceTo(fromLocation) > 10 * 1000/*meters*/)
		return false;
	}
	return true;
    }

    /**
     * To determine if we are in a location whose long range places has already been cached.
     * <p>
     * To be reusable (valid) a {@link NearLocations} instance must have non-null <code>calculatedTime</code>
     * and <code>fromLocation</code>, a non-empty list of near places and
     * <ul>
     * <li>if no acceptable current location is provided, a calculation done less than 24 hours ago.
     * <li>if an acceptable current location is provided, a distance of at most 1500 meters to <code>fromLocation</code>.
     * </ul>
     * 
     * @param currentLocation last user location, from location frameworks providers
     * @return true if cached long range near places can be reused
     */
    public boolean isValidForLongRange(final Location currentLocation) {
	if (calculatedTime == null || fromLocation == null || nearPlaces.isEmpty()) {
	    return false;
	}

	// Without an acceptable location, reuse depends only on age. With one, it depends only on
	// distance.
	if (currentLocation == null || !LocationUtils.isAcceptable(currentLocation)) {
	    // 1000 * 60 * 60 * 24 = 86400000 still fits in an int.
	    if (System.currentTimeMillis() - calculatedTime >= 1000 * 60 * 60 * 24)
		return false;
	}
	// current location provided so lets see if cache location does not differ too much
	else {
	    // The check is strict, so 1500 m exactly is still valid.
	    if (currentLocation.distanceTo(fromLocation) > 1500/*meters*/)
		return false;
	}
	return true;
    }

    // order by distance to current location
    public List<StoredPlace> sortNearPlaces(Location from) {
	// from must be non-null.
	GeoPoint currentLocationPoint = new GeoPoint(from.getLatitude(), from.getLongitude());
	// create a treeSet with a comparator that orders nearPlaces by distance
	TreeSet<StoredPlace> treeSet = new TreeSet<StoredPlace>(new PlaceDistanceComparator(currentLocationPoint));
	treeSet.addAll(getNearPlaces());

	// A new list is returned. The cached order is not changed.
	return new ArrayList<StoredPlace>(treeSet);
    }

    @Override public String toString() {
	return "NearLocations [calculated=" + calculatedTime + ", fromLocation=" + fromLocation + ", nearPlaces=" + nearPlaces + "]";
    }

}
