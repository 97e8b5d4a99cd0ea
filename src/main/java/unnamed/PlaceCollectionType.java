/*
 * Gson TypeToken subclass whose getType yields Collection<PlaceResult> for PlaceCache's JSON read.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

import java.util.Collection;
import com.google.gson.reflect.TypeToken;

final class PlaceCollectionType extends TypeToken<Collection<PlaceResult>> {
    final PlaceCache cache;

    PlaceCollectionType(PlaceCache cache) {
	this.cache = cache;
    }
}
