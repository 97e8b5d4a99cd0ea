package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Single source of an SQLiteDatabase for code holding this interface.
 */
public interface DatabaseProvider {
    /** Opens the database, creating and filling it the first time */
    void initialize();

    SQLiteDatabase getDatabase();
}
