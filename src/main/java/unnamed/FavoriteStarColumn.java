package unnamed;

import android.database.Cursor;
import android.provider.BaseColumns;

import cat.joanpujol.eltemps.android.base.Drawables;
import cat.joanpujol.eltemps.android.base.providers.PlacesContentProvider;

import java.util.Set;

/**
 * Column that shows a gold star for favorite places and a transparent drawable otherwise.
 *
 */
public final class FavoriteStarColumn extends ExtraColumn {
    
    /**
     * Provider of the content.
     */
    final PlacesContentProvider provider;
    
    /**
     * Id's of favorite places.
     */
    private final Set favoriteIds;

    
    public FavoriteStarColumn(PlacesContentProvider newProvider, 
            String name, Set newFavoriteIds) {
        super(name);
        this.provider = newProvider;
        this.favoriteIds = newFavoriteIds;
    }
    
    /**
     * @see unnamed.ExtraColumn#readValue(android.database.Cursor)
     */
    @Override
    public Object readValue(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex(BaseColumns._ID);
        // The row's _ID is boxed to a Long before the lookup, so favoriteIds must hold Long
        // values; Integer ids would never match.
        boolean isFavorite = favoriteIds.contains(cursor.getLong(columnIndex));
        // The chosen drawable is returned in its string form, not as an int.
        return isFavorite ? Drawables.star_gold + "" : Drawables.transparent + "";
    }
}
