/*
 * Maps each weather code from the web service to a description, a large and a small drawable, and
 * a coarse WeatherType rating. Constants are built once with their five values and are only read
 * through getters. getFromId turns a raw Integer code back into a constant by scanning values(),
 * and returns null when the code is null or unknown. Several codes come as night/day pairs with
 * the same description, so the description alone does not identify a constant.
 */
package cat.joanpujol.eltemps.android.uk.service.bean;

import cat.joanpujol.eltemps.android.base.services.bean.WeatherType;
import cat.joanpujol.eltemps.android.uk.R;

/**
 * Maps the code and description from the web service to code from a MetOffice icon image
 */
public enum MOTownWeather {
    /**
     * Ids 0 to 31 follow declaration order, so up to TROPICAL_STORM getId() equals ordinal().
     */
    CLEAR_SKY_NIGHT(0, "Clear sky", R.drawable.weather_clear_sky_night, R.drawable.weather_clear_sky_night_small, WeatherType.GOOD),
    SUNNY(1, "Sunny", R.drawable.weather_sunny, R.drawable.weather_sunny_small, WeatherType.GOOD),
    PARTLY_CLOUDY_NIGHT(2, "Partly Cloudy", R.drawable.weather_partly_cloudy_night, R.drawable.weather_partly_cloudy_night_small, WeatherType.GOOD),
    SUNNY_INTERVALS(3, "Sunny Intervals", R.drawable.weather_sunny_intervals, R.drawable.weather_sunny_intervals_small, WeatherType.GOOD),
    DUST(4, "Dust", R.drawable.weather_dust, R.drawable.weather_dust_small, WeatherType.REGULAR),
    MIST(5, "Mist", R.drawable.weather_mist, R.drawable.weather_mist_small, WeatherType.GOOD),
    FOG(6, "Fog", R.drawable.weather_fog, R.drawable.weather_fog_small, WeatherType.REGULAR),
    MEDIUM_CLOUDS(7, "Medium Level Clouds", R.drawable.weather_medium_clouds, R.drawable.weather_medium_clouds_small, WeatherType.REGULAR),
    LOW_CLOUDS(8, "Low Level Clouds", R.drawable.weather_low_clouds, R.drawable.weather_low_clouds_small, WeatherType.REGULAR),
    /**
     * From here on each *_NIGHT constant is followed by its day twin with the same description and
     * rating, e.g. ids 9 and 10 are both "Light Rain Shower"; only the drawables differ.
     */
    LIGHT_RAIN_SHOWER_NIGHT(9, "Light Rain Shower", R.drawable.weather_light_rain_shower_night, R.drawable.weather_light_rain_shower_night_small, WeatherType.REGULAR),
    LIGHT_RAIN_SHOWER(10, "Light Rain Shower", R.drawable.weather_light_rain_shower, R.drawable.weather_light_rain_shower_small, WeatherType.REGULAR),
    DRIZZLE(11, "Drizzle", R.drawable.weather_drizzle, R.drawable.weather_drizzle_small, WeatherType.REGULAR),
    LIGHT_RAIN(12, "Light Rain", R.drawable.weather_light_rain, R.drawable.weather_light_rain_small, WeatherType.BAD),
    HEAVY_RAIN_SHOWER_NIGHT(13, "Heavy Rain Shower", R.drawable.weather_heavy_rain_shower_night, R.drawable.weather_heavy_rain_shower_night_small, WeatherType.BAD),
    HEAVY_RAIN_SHOWER(14, "Heavy Rain Shower", R.drawable.weather_heavy_rain_shower, R.drawable.weather_heavy_rain_shower_small, WeatherType.BAD),
    HEAVY_RAIN(15, "Heavy Rain", R.drawable.weather_heavy_rain, R.drawable.weather_heavy_rain_small, WeatherType.BAD),
    SLEET_SHOWER_NIGHT(16, "Sleet Shower", R.drawable.weather_sleet_shower_night, R.drawable.weather_sleet_shower_night_small, WeatherType.REGULAR),
    SLEET_SHOWER(17, "Sleet Shower", R.drawable.weather_sleet_shower, R.drawable.weather_sleet_shower_small, WeatherType.REGULAR),
    SLEET(18, "Sleet", R.drawable.weather_sleet, R.drawable.weather_sleet_small, WeatherType.BAD),
    HAIL_SHOWER_NIGHT(19, "Hail Shower", R.drawable.weather_hail_shower_night, R.drawable.weather_hail_shower_night_small, WeatherType.REGULAR),
    HAIL_SHOWER(20, "Hail Shower", R.drawable.weather_hail_shower, R.drawable.weather_hail_shower_small, WeatherType.REGULAR),
    HAIL(21, "Hail", R.drawable.weather_hail, R.drawable.weather_hail_small, WeatherType.BAD),
    LIGHT_SNOW_SHOWER_NIGHT(22, "Light Snow Shower", R.drawable.weather_light_snow_shower_night, R.drawable.weather_light_snow_shower_night_small, WeatherType.REGULAR),
    LIGHT_SNOW_SHOWER(23, "Light Snow Shower", R.drawable.weather_light_snow_shower, R.drawable.weather_light_snow_shower_small, WeatherType.REGULAR),
    LIGHT_SNOW(24, "Light Snow", R.drawable.weather_light_snow, R.drawable.weather_light_snow_small, WeatherType.BAD),
    HEAVY_SNOW_SHOWER_NIGHT(25, "Heavy Snow Shower", R.drawable.weather_heavy_snow_shower_night, R.drawable.weather_heavy_snow_shower_night_small, WeatherType.BAD),
    HEAVY_SNOW_SHOWER(26, "Heavy Snow Shower", R.drawable.weather_heavy_snow_shower, R.drawable.weather_heavy_snow_shower_small, WeatherType.BAD),
    HEAVY_SNOW(27, "Heavy Snow", R.drawable.weather_heavy_snow, R.drawable.weather_heavy_snow_small, WeatherType.BAD),
    THUNDERY_SHOWER_NIGHT(28, "Thundery Shower", R.drawable.weather_thundery_shower_night, R.drawable.weather_thundery_shower_night_small, WeatherType.BAD),
    THUNDERY_SHOWER(29, "Thundery Shower", R.drawable.weather_thundery_shower, R.drawable.weather_thundery_shower_small, WeatherType.BAD),
    THUNDER_STORM(30, "Thunder Storm", R.drawable.weather_thunder_storm, R.drawable.weather_thunder_storm_small, WeatherType.BAD),
    TROPICAL_STORM(31, "Tropical Storm", R.drawable.weather_tropical_storm, R.drawable.weather_tropical_storm_small, WeatherType.BAD),

    /**
     * From HAZE on, id is one more than ordinal: HAZE has ordinal 32 and id 33, and NOT_AVAILABLE
     * has ordinal 33 and id 34.
     */
    HAZE(33, "Haze", R.drawable.weather_haze, R.drawable.weather_haze_small, WeatherType.REGULAR),
    /**
     * NOT_AVAILABLE is an ordinary constant: getFromId returns it only for id 34, and returns
     * null, not this constant, for codes that match nothing.
     */
    NOT_AVAILABLE(34, "Not available", R.drawable.weather_not_available, R.drawable.weather_not_available_small, WeatherType.GOOD);

    /**
     * Code as sent by the web service; getFromId matches on this value, never on ordinal().
     */
    private int id;

    /**
     * Not unique, since night and day twins share the same text.
     */
    private String description;

    /**
     * Drawable id of the full-size icon; resourceSmall holds the _small variant of the same image.
     */
    private int resource;

    private int resourceSmall;

    /**
     * Coarse rating from the base WeatherType enum; GOOD, REGULAR and BAD are the values used
     * here.
     */
    private WeatherType weatherType;

    MOTownWeather(int id, String description, int resource, int resourceSmall, WeatherType weatherType) {
        this.id = id;
        this.description = description;
        this.resource = resource;
        this.resourceSmall = resourceSmall;
        this.weatherType = weatherType;
    }

    public final int getId() {
        return id;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Does a linear scan over values(), which allocates a fresh array of the 34 constants on each
     * call. Null and unknown codes both yield null, so callers cannot tell them apart and must
     * null-check the result.
     */
    public static MOTownWeather getFromId(Integer id) {
        // Checked first because comparing a null Integer with == against an int would unbox it and
        // throw NullPointerException.
        if (id == null) {
            return null;
        }
        // ids are not contiguous (there is no 32), so match on the id instead of the ordinal
        for (MOTownWeather weather : MOTownWeather.values()) {
            // id is unboxed to int here, so the comparison is by value and Integer identity plays
            // no part.
            if (weather.getId() == id) {
                return weather;
            }
        }
        // Reached for codes such as 32 or 35 that no constant carries.
        return null;
    }

    public final int getResource() {
        return resource;
    }

    public final int getResourceSmall() {
        return resourceSmall;
    }

    public final WeatherType getWeatherType() {
        return weatherType;
    }
}
