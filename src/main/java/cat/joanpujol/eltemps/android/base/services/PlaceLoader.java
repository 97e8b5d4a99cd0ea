/*
 * Contract for loading the weather warnings for a Place, returned as a SynchronousResult.
 */
package cat.joanpujol.eltemps.android.base.services;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import unnamed.SynchronousResult;
import unnamed.WeatherWarnings;

public interface PlaceLoader
{
	SynchronousResult<WeatherWarnings> load(Place place);
}
