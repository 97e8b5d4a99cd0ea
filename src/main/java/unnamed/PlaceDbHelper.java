/*
 * SQLite helper for the places database at schema version 5. Both onCreate and onUpgrade end in
 * createTables, which builds mo_places with its indexes, optionally builds the favourites table,
 * and then fills mo_places from the JSON asset modata/db/initDb.json. Each JSON object is inserted
 * through an InsertHelper, and its file position is mapped to the new row id so that later rows
 * can point at their parent. Any read or insert failure becomes a ResolutionException, which
 * loadInitialData rethrows as DatabaseInitException.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cat.joanpujol.eltemps.android.base.services.bean.BaseDBPlace;

import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import roboguice.util.Ln;

class PlaceDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade, which rebuilds mo_places from the
     * asset.
     */
    private static final int CURRENT_VERSION = 5;

    private Context context;

    public PlaceDbHelper(Context context, String dbName) {
        super(context, dbName, null, CURRENT_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Ln.v("Database onCreate()");
        createTables(db, true);
        Ln.v("Database onCreate() finished");
    }

    /**
     * createUserTable is false when onUpgrade keeps the existing favourites table, so in that case
     * only mo_places is recreated.
     */
    private void createTables(SQLiteDatabase db, boolean createUserTable) {
        // placeKey is unique, and favourites refer to places by it. parent holds another row's
        // _id, which is filled from the position map during import.
        db.execSQL("CREATE TABLE mo_places ( " +
                "placeKey   nvarchar(7) NOT NULL UNIQUE," +
                "name       nvarchar(50) NOT NULL," +
                "type       integer NOT NULL," +
                "parent     integer," +
                "latitude   double," +
                "longitude  double," +
                "nearestObservation nvarchar(5)," +
                "nearestObservation2 nvarchar(5)," +
                "nearestObservation3 nvarchar(5)," +
                "_id         integer PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE INDEX mo_places_type_idx ON mo_places(type);");
        db.execSQL("CREATE UNIQUE INDEX mo_places_key_idx ON mo_places(placeKey)");
        db.execSQL("CREATE INDEX mo_places_parent_idx ON mo_places(parent)");

        // Favourites live outside mo_places, so they survive when the place data is dropped and
        // reloaded on upgrade.
        if (createUserTable) {
            db.execSQL("CREATE TABLE mo_places_user_data (placeKey nvarchar(7) PRIMARY KEY,"
                    + "favourite \tinteger)");
        }

        // The import runs inside this call, so its DatabaseInitException propagates out of
        // onCreate or onUpgrade.
        loadInitialData(db);
    }

    private void loadInitialData(SQLiteDatabase db) {
        // Read data from file
        try {
            importPlaces(db);
        } catch (ResolutionException ex) {
            String s = context.getResources().getString(R.string.error_init_places_database);
            throw new DatabaseInitException(s, ex);
        }
    }

    private void importPlaces(SQLiteDatabase db) throws ResolutionException {
        // Keep track of places inserted. Needed to establish foreign keys
        HashMap<Integer, Long> places = new HashMap<>();
        DatabaseUtils.InsertHelper helper = new DatabaseUtils.InsertHelper(db, "mo_places");
        InputStream is = null;
        try {
            is = context.getAssets().open("modata/db/initDb.json");
            JsonReader reader = new JsonReader(new InputStreamReader(is, "UTF-8"));

            reader.beginArray();
            while (reader.hasNext()) {
                reader.beginObject();
                insertPlace(reader, helper, places);
                reader.endObject();
            }
            reader.endArray();
        } catch (IOException e) {
            String s = context.getString(R.string.error_init_places_database);
            throw new ResolutionException(s, e).withMessage2(s);
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    /**
     * Reads one place object whose members must come in this fixed order: key, pos, name, type,
     * parent, latitude, longitude, obs, nearestobs, no2, no3. Each name is consumed with nextName
     * and checked only by assert. Nullable members are peeked and consumed with nextNull, so the
     * reader stays on the next name.
     */
    private void insertPlace(JsonReader reader, DatabaseUtils.InsertHelper helper, Map<Integer, Long> places) throws IOException, ResolutionException {
        ContentValues cv = new ContentValues();

        String key = reader.nextName();
        assert key.equals("key");
        cv.put("placeKey", reader.nextString());

        key = reader.nextName();
        assert key.equals("pos");
        int jsonId = reader.nextInt();

        key = reader.nextName();
        assert key.equals("name");
        String name = reader.nextString();
        cv.put("name", name);

        key = reader.nextName();
        assert key.equals("type");
        String type = reader.nextString();
        // The UK type is stored as the GLOBAL place type. Any other name must match a PlaceType
        // constant, or valueOf throws IllegalArgumentException.
        if ("UK".equals(type)) {
            type = "GLOBAL";
        }
        cv.put("type", BaseDBPlace.PlaceType.valueOf(type).getTypeValue());

        key = reader.nextName();
        assert key.equals("parent");
        Long parent;
        if (reader.peek() != JsonToken.NULL) {
            int parentId = reader.nextInt();
            // Turns the parent's file position into its database _id; for example, parent 3
            // becomes the _id given to the row with pos 3. A position not seen yet gives null.
            parent = places.get(parentId);
            assert parent != null;
            cv.put("parent", parent);
        } else {
            reader.nextNull();
        }

        key = reader.nextName();
        assert key.equals("latitude");
        if (reader.peek() != JsonToken.NULL) {
            cv.put("latitude", reader.nextDouble());
        } else {
            reader.nextNull();
        }

        key = reader.nextName();
        assert key.equals("longitude");
        if (reader.peek() != JsonToken.NULL) {
            cv.put("longitude", reader.nextDouble());
        } else {
            reader.nextNull();
        }

        // Skip the obs value
        key = reader.nextName();
        assert key.equals("obs");
        // obs has no column, so its value is skipped whatever its shape.
        reader.skipValue();

        key = reader.nextName();
        assert key.equals("nearestobs");
        if (reader.peek() != JsonToken.NULL) {
            cv.put("nearestObservation", reader.nextString());
        } else {
            reader.nextNull();
        }

        key = reader.nextName();
        assert key.equals("no2");
        if (reader.peek() != JsonToken.NULL) {
            cv.put("nearestObservation2", reader.nextString());
        } else {
            reader.nextNull();
        }

        key = reader.nextName();
        assert key.equals("no3");
        if (reader.peek() != JsonToken.NULL) {
            cv.put("nearestObservation3", reader.nextString());
        } else {
            reader.nextNull();
        }

        // InsertHelper returns -1 when a row is rejected, for instance a placeKey that breaks the
        // UNIQUE constraint, and the import then stops with ResolutionException.
        long id = helper.insert(cv);
        if (id == -1L) {
            String s = context.getResources().getString(R.string.error_init_places_database);
            throw new ResolutionException(s).withMessage2(s);
        } else {
            places.put(jsonId, id);
        }

        ContentValues scv = new ContentValues();
        scv.put("name", name);
        scv.put("placeId", id);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Ln.v("Database upgrade from version " + oldVersion + " to version " + newVersion);

        boolean createUserTable = true;
        // Before version 4, only mo_places is dropped, and createTables then builds the favourites
        // table as well.
        if (oldVersion < 4) {
            db.execSQL("drop table mo_places");
        } else {
            // Version 4 favourites are keyed by placeId. They are copied out and re-keyed by
            // placeKey through a join with the old mo_places, so this must run before mo_places is
            // dropped. For example, a favourite with placeId 12 gets the placeKey of the old row
            // whose _id is 12.
            if (oldVersion == 4) {
                // Backup user data
                db.execSQL("CREATE TEMPORARY TABLE  mo_places_user_data_bck" +
                        "(placeId,favourite)");
                db.execSQL("INSERT INTO  mo_places_user_data_bck " +
                        "SELECT placeId,favourite " +
                        "FROM mo_places_user_data");
                db.execSQL("DROP TABLE mo_places_user_data");

                db.execSQL("CREATE TABLE mo_places_user_data (" +
                        "\tplaceKey nvarchar(7) PRIMARY KEY," +
                        "\tfavourite \tinteger)");

                // Restore user data
                db.execSQL("INSERT INTO mo_places_user_data " +
                        "SELECT mp.placeKey,mud.favourite " +
                        "FROM mo_places_user_data_bck mud " +
                        "JOIN mo_places mp " +
                        "ON mud.placeId=mp._id");

                db.execSQL("DROP TABLE mo_places_user_data_bck");
            }

            // Keying favourites by placeKey keeps them valid after the reload, since the recreated
            // rows get fresh _id values.
            db.execSQL("drop table mo_places");
            // The favourites table already exists at this point, so createTables must not create
            // it again.
            createUserTable = false;
        }

        createTables(db, createUserTable);
        Ln.v("Database upgrade completed");
    }
}
