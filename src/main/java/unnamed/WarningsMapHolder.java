/*
 * Gson TypeToken that keeps the HashMap<Place, WeatherWarnings> type available at runtime.
 */
package unnamed;

import java.util.HashMap;
import com.google.gson.reflect.TypeToken;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

public final class WarningsMapHolder extends TypeToken<HashMap<Place, WeatherWarnings>> {}
