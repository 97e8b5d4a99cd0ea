package unnamed;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cursor decorator used add additonal cursor colums over data stored in the main cursor
 * 
 */
public class ExtraColumnsCursor extends CursorWrapper {
	
	/** additional named columns provided by this cursor */
	private List<ExtraColumn> extraColumns;
	
	/** concatenation of column names in base cursor and additional columns */
	private List<String> columnNames = new ArrayList<String>();
	
	/** map column names with their index */
	private Map<String, Integer> columnIndexes = new HashMap<String, Integer>();
	
	/** number of colums in base cursor */
	private int baseColumnCount;

    private String[] cachedColumnNames;
	
	/**
	 * 
	 * @param baseCursor base cursor whose column names can be changed
	 * @param columnsMapping map used to rename given columns; key original column name, value new column name
	 * @param extraColumns list of additonal column to add
	 */
	protected ExtraColumnsCursor(Cursor baseCursor, 
			Map<String, String> columnsMapping, List<ExtraColumn> extraColumns){
		// columnsMapping must not be null. extraColumns may be null, which leaves only the renamed
		// base columns.
		super(baseCursor);
		columnNames.addAll(Arrays.asList(baseCursor.getColumnNames()));
		for(int i=0; i < columnNames.size(); i++){
			// Names absent from columnsMapping keep their base name. Renaming affects only lookups
			// through this cursor, not the base cursor.
			String replacementName = columnsMapping.get(columnNames.get(i));
			if(replacementName != null){
				columnNames.set(i, replacementName);
			}
		}
        int index = 0;
		// If two columns end up with the same name, the later index wins in columnIndexes.
		for (String name : columnNames){
			columnIndexes.put(name, index);
			index++;
		}
		// Extras are appended after the base names are indexed, so they take indexes from
		// baseColumnCount upward.
		addExtraColumns(extraColumns);
        // Built after the extras are added, so it lists base and extra names. The same array is
        // returned on every call.
        cachedColumnNames = columnNames.toArray(new String[0]);
	}
	
	private void addExtraColumns(List<ExtraColumn> extraColumns){
		// Captured before any extra is appended. With 3 base columns, index 3 reads
		// extraColumns.get(0).
		baseColumnCount = columnNames.size();
		if(extraColumns != null){
			this.extraColumns = extraColumns;
			for(ExtraColumn column : extraColumns){
				columnNames.add(column.getName());
				columnIndexes.put(column.getName(), columnNames.size() - 1 );
			}
		}
	}
	
	@Override
	public int getColumnCount() {
		return super.getColumnCount() + (extraColumns == null ? 0 : extraColumns.size());
	}

	@Override
	public int getColumnIndex(String columnName) {
		// Unknown names give -1 and never fall back to the base cursor, so only the renamed names
		// resolve.
		Integer returnValue = columnIndexes.get(columnName);
		return returnValue != null ? returnValue : -1;
	}

	@Override
	public int getColumnIndexOrThrow(String columnName) throws IllegalArgumentException {
		int index = getColumnIndex(columnName);
		if (index < 0) {
			throw new IllegalArgumentException("column '" + columnName + "' does not exist");
		}
		return index;
	}
	
	@Override
	public String getColumnName(int columnIndex) {
		return columnNames.get(columnIndex);
	}
	
	@Override
	public String[] getColumnNames() {
		return cachedColumnNames;
	}

	/**
	 * @return return provided column value if columnIndex points to the base cursor
	 * or additional column value if columnIndex points to according column provided by this class 
	 */
	@Override
	public double getDouble(int columnIndex) {
		// Indexes below baseColumnCount go to the base cursor. Others evaluate the extra column
		// and cast its value, so another boxed type throws ClassCastException and null throws
		// NullPointerException.
		return columnIndex < baseColumnCount ?
				super.getDouble(columnIndex) :
				((Double) extraColumns.get(columnIndex - baseColumnCount).readValue(this)).doubleValue();
	}

	@Override
	public float getFloat(int columnIndex) {
		return columnIndex < baseColumnCount ?
				super.getFloat(columnIndex) :
				((Float) extraColumns.get(columnIndex - baseColumnCount).readValue(this)).floatValue();
	}

	@Override
	public int getInt(int columnIndex) {
		return columnIndex < baseColumnCount ?
				super.getInt(columnIndex) :
				((Integer) extraColumns.get(columnIndex - baseColumnCount).readValue(this)).intValue();
	}

	@Override
	public long getLong(int columnIndex) {
		return columnIndex < baseColumnCount ?
				super.getLong(columnIndex) :
				((Long) extraColumns.get(columnIndex - baseColumnCount).readValue(this)).longValue();
	}

	@Override
	public short getShort(int columnIndex) {
		return columnIndex < baseColumnCount ?
				super.getShort(columnIndex) :
				((Short) extraColumns.get(columnIndex - baseColumnCount).readValue(this)).shortValue();
	}

	@Override
	public String getString(int columnIndex) {
		// String and blob extras may return null without failing, unlike the primitive getters.
		return columnIndex < baseColumnCount ?
				super.getString(columnIndex) :
				(String) extraColumns.get(columnIndex - baseColumnCount).readValue(this);
	}

	@Override
	public byte[] getBlob(int columnIndex) {
		return columnIndex < baseColumnCount ?
				super.getBlob(columnIndex) :
				(byte[]) extraColumns.get(columnIndex - baseColumnCount).readValue(this);
	}

	@Override
	public boolean isNull(int columnIndex) {
		return columnIndex < baseColumnCount ?
				super.isNull(columnIndex) :
				extraColumns.get(columnIndex - baseColumnCount).readValue(this) == null;
	}
	
	/**
	 * Build this cursor correctly insantiated
	 * @param cursor base cursor
	 * @param columnsMapping map used to rename given columns; key original column name, value new column name
	 * @param extraColumns list of additonal column to add
	 * @return new instance that represents cursor correctly placed in an ExtraColumnsCursor instance
	 * and having provided columns renamed and extra columns added
	 */
	public static ExtraColumnsCursor create(Cursor cursor,
			Map<String, String> columnsMapping, List<ExtraColumn> extraColumns){
		// Both branches behave the same, since the subclass overrides nothing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			return new ExtraColumnsCursor(cursor, columnsMapping, extraColumns);
		} else {
			return new ExtraColumnsCursorApi11(cursor, columnsMapping, extraColumns);
		}
	}
}
