package unnamed;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import roboguice.util.Ln;

/**
 * Keeps the places database open for the whole application. It is opened by {@link #initialize()}
 * at application start, which creates it from the bundled places the first time.
 */
@Singleton
public class DefaultDatabaseProvider implements DatabaseProvider {

    /** Name of the places database file */
    static final String DATABASE_NAME = "places.db";

    @Inject
    private Application application;

    private SQLiteDatabase database;

    @Override
    public synchronized void initialize() {
        if (database == null) {
            Ln.d("Opening places database %s", DATABASE_NAME);
            database = new PlaceDbHelper(application, DATABASE_NAME).getWritableDatabase();
        }
    }

    @Override
    public synchronized SQLiteDatabase getDatabase() {
        // Callers that run before the application start still get an open database
        initialize();
        return database;
    }
}
