/*
 * Supplies a computed cursor column holding a place's location text: the first formatter turns the
 * row's latitude and longitude into a string, which the provider's preferences then reformat.
 */
package unnamed;

import android.database.Cursor;

import cat.joanpujol.eltemps.android.base.providers.PlacesContentProvider;

/**
 * Column with the formatted location of a place.
 *
 */
public final class PlaceLocationColumn extends ExtraColumn {
    
    /**
     * Provider of the content.
     */
    final PlacesContentProvider provider;
    
    /**
     * Formatters to format location information.
     */
    private final LocationFormatter[] formatters;

    
    public PlaceLocationColumn(PlacesContentProvider newProvider, 
            String name, LocationFormatter[] newFormatters) {
        super(name);
        this.provider = newProvider;
        this.formatters = newFormatters;
    }
    
    /**
     * @see unnamed.ExtraColumn#readValue(android.database.Cursor)
     */
    @Override
    public Object readValue(Cursor cursor) {
        String latitudeText = "";
        
        // Without a first formatter the column is an empty string and the cursor is not read;
        // formatters beyond index 0 are not used.
        if (formatters[0] != null) {
            int latitudeIdx = cursor.getColumnIndex("latitude");
            int longitudeIdx = cursor.getColumnIndex("longitude");
            double latitude = cursor.getDouble(latitudeIdx);
            double longitude = cursor.getDouble(longitudeIdx);
            latitudeText = formatters[0].format(latitude, longitude);
            // The formatted coordinates pass through the provider's preferences, so the final text
            // follows its formatLocation rules.
            latitudeText = PlacesContentProvider.getPreferences(provider).formatLocation(latitudeText);
        }
        
        return latitudeText;
    }
}
