package unnamed;

import android.database.Cursor;

import java.util.List;
import java.util.Map;

/**
 * Decorator used to provide additional columns for a cursor.
 * This version is created on API level 11 and above.
 * 
 */
public final class ExtraColumnsCursorApi11 extends ExtraColumnsCursor {

	/**
	 * 
	 * @param baseCursor base cursor whose column names can be changed
	 * @param columnsMapping map used to rename given columns; key original column name, value new column name
	 * @param extraColumns list of columns to add
	 */
	public ExtraColumnsCursorApi11(Cursor baseCursor, Map<String, String> columnsMapping, 
			List<ExtraColumn> extraColumns) {
		// Adds no behavior of its own. ExtraColumnsCursor.create returns this type when SDK_INT is
		// 11 or higher.
		super(baseCursor, columnsMapping, extraColumns);
	}
}
