package unnamed;

import android.database.Cursor;

/**
 * Represents an additional column readed from a Cursor instance but not contained in
 * that instance.
 * 
 */
public abstract class ExtraColumn {
	
	private String name;
	
	/**
	 * @param name column name
	 */
	public ExtraColumn(String name){
		super();
		// The name is fixed here and is the key ExtraColumnsCursor uses for index lookup.
		this.name = name;
	}
	
	/**
	 * @return column name identifier
	 */
	public final String getName(){
		return name;
	}
	
	/**
	 * Read the value corresponding to the column
	 * @param owner cursor that contains some data that could be used to determine
	 * the value of the field
	 * @return the column value
	 */
	public abstract Object readValue(Cursor owner);
}
