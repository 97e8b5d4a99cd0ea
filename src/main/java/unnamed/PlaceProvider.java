/*
 * Declares one operation that returns the current place as a PlaceResult.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

public interface PlaceProvider {
	PlaceResult getCurrentPlace();
}
