package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Single source of an SQLiteDatabase for code holding this interface.
 */
public interface DatabaseProvider {
    SQLiteDatabase getDatabase();
}
