package cat.joanpujol.eltemps.android.base.services.bean;

/**
 * Coarse rating of the weather: each MOTownWeather constant carries one.
 */
public enum WeatherType {
	GOOD,
	REGULAR,
	BAD
}
