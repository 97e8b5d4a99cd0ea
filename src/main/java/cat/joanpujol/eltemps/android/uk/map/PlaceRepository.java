package cat.joanpujol.eltemps.android.uk.map;

import android.database.Cursor;
import android.location.Location;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import unnamed.GeoPoint;
import unnamed.PlaceDao;
import unnamed.StoredPlace;

/**
 * The UK places known by the app (Met Office towns and warning regions) and the ones the user
 * marked as favourite, as stored in the places database.
 */
@Singleton
public class PlaceRepository {

    @Inject
    private PlaceDao placeDao;

    /**
     * @param key place key, which is also the code of warning regions and the id of forecast sites
     * @return the place with that key, or null if it's unknown
     */
    public StoredPlace getPlace(String key) {
        return placeDao.findByKey(key);
    }

    /**
     * Place whose warnings cover the given town: the region the town belongs to, or the town itself
     * when it belongs to none.
     *
     * @param id id of a town
     */
    public Place findTown(String id) {
        StoredPlace region = placeDao.findParent(id);
        return region != null ? region : placeDao.findByKey(id);
    }

    /**
     * @return the town nearest to the given location, as seen from that location; its place is null
     * if there aren't any towns
     */
    public PlaceResult findNearest(Location location) {
        GeoPoint point = new GeoPoint(location.getLatitude(), location.getLongitude());
        StoredPlace nearest = null;
        double minDistance = Double.MAX_VALUE;

        Cursor cursor = placeDao.searchPlaces(null);
        try {
            int latitudeColumn = cursor.getColumnIndex("latitude");
            int longitudeColumn = cursor.getColumnIndex("longitude");
            while (cursor.moveToNext()) {
                double distance = point.distance(cursor.getDouble(latitudeColumn),
                        cursor.getDouble(longitudeColumn));
                if (distance < minDistance) {
                    minDistance = distance;
                    nearest = placeDao.readPlace(cursor);
                }
            }
        } finally {
            cursor.close();
        }

        return nearest != null
                ? new PlaceResult(nearest, location, location, System.currentTimeMillis())
                : PlaceResult.EMPTY;
    }

    public boolean isFavorite(Place place) {
        return placeDao.isFavourite(place.getId());
    }

    public void setFavorite(Place place, boolean favorite) {
        placeDao.setFavourite(place.getId(), favorite);
    }
}
