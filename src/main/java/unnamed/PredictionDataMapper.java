package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;

/**
 * Maps a loaded prediction to the weather condition kept in the application state: the rating of
 * the weather now at the place, and whether the prediction has any weather for now.
 */
public class PredictionDataMapper {

    public WeatherCondition map(Place place, MOPredictionData prediction) {
        final MOTownWeather weather = WeatherUtils.getTownWeatherStatus(prediction);
        return new WeatherCondition(weather.getWeatherType(), weather != MOTownWeather.NOT_AVAILABLE);
    }
}
