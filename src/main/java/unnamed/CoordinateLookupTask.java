package unnamed;

import android.content.Context;
import android.database.Cursor;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import com.google.inject.Inject;

import roboguice.util.Ln;

/**
 * Finds the town of the places database nearest to some coordinates, for the widget configure
 * screen. The result is null when the database holds no town.
 */
public final class CoordinateLookupTask extends ContextAsyncTask<Place> {

    @Inject
    private PlaceDao placeDao;

    private double latitude;
    private double longitude;

    @Inject
    public CoordinateLookupTask(Context context) {
        super(context);
    }

    public final void setCoordinates(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Place call() {
        GeoPoint point = new GeoPoint(latitude, longitude);
        StoredPlace nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        Cursor cursor = placeDao.searchPlaces(null);
        try {
            int latitudeColumn = cursor.getColumnIndex("latitude");
            int longitudeColumn = cursor.getColumnIndex("longitude");
            while (cursor.moveToNext()) {
                double distance = point.distance(cursor.getDouble(latitudeColumn), cursor.getDouble(longitudeColumn));
                if (distance < nearestDistance) {
                    nearest = placeDao.readPlace(cursor);
                    nearestDistance = distance;
                }
            }
        } finally {
            cursor.close();
        }
        Ln.d("Nearest town to %f,%f is %s", latitude, longitude, nearest);
        return nearest;
    }
}
