package cat.joanpujol.eltemps.android.uk.service.bean;

import cat.joanpujol.eltemps.android.base.services.bean.WeatherType;

/**
 * Maps the code and description from the web service to code from a MetOffice icon image
 */
public enum MOTownWeather {
    /**
     * Each entry holds the web service id, a description, a large and a small drawable resource
     * id, and a coarse WeatherType rating. Several night entries reuse the description of the day
     * entry that follows them, so descriptions are not unique and cannot serve as a lookup key.
     */
    CLEAR_SKY_NIGHT(0, "Clear sky", 2130837743, 2130837744, WeatherType.GOOD),
    SUNNY(1, "Sunny", 2130837799, 2130837800, WeatherType.GOOD),
    PARTLY_CLOUDY_NIGHT(2, "Partly Cloudy", 2130837791, 2130837792, WeatherType.GOOD),
    SUNNY_INTERVALS(3, "Sunny Intervals", 2130837801, 2130837802, WeatherType.GOOD),
    DUST(4, "Dust", 2130837747, 2130837748, WeatherType.REGULAR),
    MIST(5, "Mist", 2130837787, 2130837788, WeatherType.GOOD),
    FOG(6, "Fog", 2130837749, 2130837750, WeatherType.REGULAR),
    MEDIUM_CLOUDS(7, "Medium Level Clouds", 2130837785, 2130837786, WeatherType.REGULAR),
    LOW_CLOUDS(8, "Low Level Clouds", 2130837783, 2130837784, WeatherType.REGULAR),
    LIGHT_RAIN_SHOWER_NIGHT(9, "Light Rain Shower", 2130837773, 2130837774, WeatherType.REGULAR),
    LIGHT_RAIN_SHOWER(10, "Light Rain Shower", 2130837775, 2130837776, WeatherType.REGULAR),
    DRIZZLE(11, "Drizzle", 2130837745, 2130837746, WeatherType.REGULAR),
    LIGHT_RAIN(12, "Light Rain", 2130837771, 2130837772, WeatherType.BAD),
    HEAVY_RAIN_SHOWER_NIGHT(13, "Heavy Rain Shower", 2130837763, 2130837764, WeatherType.BAD),
    HEAVY_RAIN_SHOWER(14, "Heavy Rain Shower", 2130837761, 2130837762, WeatherType.BAD),
    HEAVY_RAIN(15, "Heavy Rain", 2130837759, 2130837760, WeatherType.BAD),
    SLEET_SHOWER_NIGHT(16, "Sleet Shower", 2130837797, 2130837798, WeatherType.REGULAR),
    SLEET_SHOWER(17, "Sleet Shower", 2130837795, 2130837796, WeatherType.REGULAR),
    SLEET(18, "Sleet", 2130837793, 2130837794, WeatherType.BAD),
    HAIL_SHOWER_NIGHT(19, "Hail Shower", 2130837755, 2130837756, WeatherType.REGULAR),
    HAIL_SHOWER(20, "Hail Shower", 2130837753, 2130837754, WeatherType.REGULAR),
    HAIL(21, "Hail", 2130837751, 2130837752, WeatherType.BAD),
    LIGHT_SNOW_SHOWER_NIGHT(22, "Light Snow Shower", 2130837781, 2130837782, WeatherType.REGULAR),
    LIGHT_SNOW_SHOWER(23, "Light Snow Shower", 2130837779, 2130837780, WeatherType.REGULAR),
    LIGHT_SNOW(24, "Light Snow", 2130837777, 2130837778, WeatherType.BAD),
    HEAVY_SNOW_SHOWER_NIGHT(25, "Heavy Snow Shower", 2130837769, 2130837770, WeatherType.BAD),
    HEAVY_SNOW_SHOWER(26, "Heavy Snow Shower", 2130837767, 2130837768, WeatherType.BAD),
    HEAVY_SNOW(27, "Heavy Snow", 2130837765, 2130837766, WeatherType.BAD),
    THUNDERY_SHOWER_NIGHT(28, "Thundery Shower", 2130837807, 2130837808, WeatherType.BAD),
    THUNDERY_SHOWER(29, "Thundery Shower", 2130837805, 2130837806, WeatherType.BAD),
    THUNDER_STORM(30, "Thunder Storm", 2130837803, 2130837804, WeatherType.BAD),
    TROPICAL_STORM(31, "Tropical Storm", 2130837809, 2130837810, WeatherType.BAD),

    /**
     * Ids skip 32, so a lookup of 32 yields null like any other unknown id.
     */
    HAZE(33, "Haze", 2130837757, 2130837758, WeatherType.REGULAR),
    /**
     * NOT_AVAILABLE is an ordinary entry with id 34, rated GOOD. getFromId never falls back to it.
     */
    NOT_AVAILABLE(34, "Not available", 2130837789, 2130837790, WeatherType.GOOD);

    private int id;

    private String description;

    private int resource;

    private int resourceSmall;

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
     * Returns the entry whose id equals the given code, or null for a null or unknown id. The
     * linear scan makes at most 34 comparisons.
     */
    public static MOTownWeather getFromId(Integer id) {
        if (id == null) {
            return null;
        }
        // ids are not contiguous (there is no 32), so match on the id instead of the ordinal
        for (MOTownWeather weather : MOTownWeather.values()) {
            // id is unboxed here, and only the null check above keeps this from throwing
            // NullPointerException.
            if (weather.getId() == id) {
                return weather;
            }
        }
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
