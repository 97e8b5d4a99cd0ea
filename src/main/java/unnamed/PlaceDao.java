package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cat.joanpujol.eltemps.android.base.services.bean.BaseDBPlace;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Access to the places database built by PlaceDbHelper: the places (mo_places) and the places the
 * user marked as favourite (mo_places_user_data).
 */
@Singleton
public class PlaceDao {

    /** Columns of every place cursor, in the order of {@link #getRowValues(StoredPlace)} */
    private static final String[] COLUMNS = {"_id", "placeKey", "name", "type", "latitude",
            "longitude", "nearestObservation", "nearestObservation2", "nearestObservation3"};

    private static final String SELECT_PLACES = "SELECT p._id, p.placeKey, p.name, p.type, p.latitude, "
            + "p.longitude, p.nearestObservation, p.nearestObservation2, p.nearestObservation3 "
            + "FROM mo_places p ";

    @Inject
    private DatabaseProvider databaseProvider;

    private SQLiteDatabase db() {
        return databaseProvider.getDatabase();
    }

    /**
     * Searches the towns whose name starts with the given text, ordered by name.
     *
     * @param query start of the name; null gives every town
     * @return cursor with the columns of {@link #getColumns()}
     */
    public Cursor searchPlaces(CharSequence query) {
        String townType = String.valueOf(BaseDBPlace.PlaceType.TOWN.getTypeValue());
        if (query == null) {
            return db().rawQuery(SELECT_PLACES + "WHERE p.type = ? ORDER BY p.name", new String[]{townType});
        }
        return db().rawQuery(SELECT_PLACES + "WHERE p.type = ? AND p.name LIKE ? ORDER BY p.name",
                new String[]{townType, query + "%"});
    }

    /**
     * @return the place with the given placeKey, or null if there isn't any
     */
    public StoredPlace findByKey(String key) {
        return readFirst(db().rawQuery(SELECT_PLACES + "WHERE p.placeKey = ?", new String[]{key}));
    }

    /**
     * @return the parent place of the place with the given placeKey, or null if it has none
     */
    public StoredPlace findParent(String key) {
        return readFirst(db().rawQuery(SELECT_PLACES + "JOIN mo_places c ON c.parent = p._id "
                + "WHERE c.placeKey = ?", new String[]{key}));
    }

    /**
     * @return favourite places ordered by name
     */
    public List<StoredPlace> getFavouritePlaces() {
        List<StoredPlace> places = new ArrayList<StoredPlace>();
        Cursor cursor = db().rawQuery(SELECT_PLACES + "JOIN mo_places_user_data u ON u.placeKey = p.placeKey "
                + "WHERE u.favourite = ? ORDER BY p.name", new String[]{"1"});
        try {
            while (cursor.moveToNext()) {
                places.add(readPlace(cursor));
            }
        } finally {
            cursor.close();
        }
        return places;
    }

    /**
     * @return _id of every favourite place
     */
    public Set<Long> getFavouriteIds() {
        Set<Long> ids = new LinkedHashSet<Long>();
        for (StoredPlace place : getFavouritePlaces()) {
            ids.add(place.getRowId());
        }
        return ids;
    }

    public boolean isFavourite(String key) {
        Cursor cursor = db().rawQuery("SELECT favourite FROM mo_places_user_data WHERE placeKey = ?",
                new String[]{key});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        } finally {
            cursor.close();
        }
    }

    public void setFavourite(String key, boolean favourite) {
        ContentValues values = new ContentValues();
        values.put("placeKey", key);
        values.put("favourite", favourite ? 1 : 0);
        db().replace("mo_places_user_data", null, values);
    }

    /**
     * @return names of the columns of place cursors
     */
    public String[] getColumns() {
        return COLUMNS;
    }

    /**
     * @return the values of a place in the order of {@link #getColumns()}
     */
    public Object[] getRowValues(StoredPlace place) {
        return new Object[]{place.getRowId(), place.getId(), place.getTitle(),
                BaseDBPlace.PlaceType.valueOf(place.getAddress()).getTypeValue(), place.getLatitude(),
                place.getLongitude(), place.getObservationKey(), place.getObservationKey2(),
                place.getObservationKey3()};
    }

    /**
     * Reads the place at the current position of a cursor with the columns of {@link #getColumns()}
     */
    public StoredPlace readPlace(Cursor cursor) {
        StoredPlace place = new StoredPlace(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                BaseDBPlace.PlaceType.getFromTypeValue(cursor.getInt(3)).name());
        place.setLatitude(cursor.isNull(4) ? null : cursor.getDouble(4));
        place.setLongitude(cursor.isNull(5) ? null : cursor.getDouble(5));
        place.setObservationKey(cursor.getString(6));
        place.setObservationKey2(cursor.getString(7));
        place.setObservationKey3(cursor.getString(8));
        return place;
    }

    private StoredPlace readFirst(Cursor cursor) {
        try {
            return cursor.moveToFirst() ? readPlace(cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
