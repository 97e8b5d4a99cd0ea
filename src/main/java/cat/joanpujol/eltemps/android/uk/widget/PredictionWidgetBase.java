/*
 * Shared helpers for the prediction widgets: choosing the forecast line that matches now, reading
 * the current temperature, building the min/max range text and resolving the themed weather icon
 * URI. Hourly lines are located through findCurrentLineIndex, while day/night period lines are
 * matched by exact midnight date and period name in findLineByDateAndPeriod. The ThemeManager and
 * Context fields are filled by Guice injection, so buildLineUri and getContext depend on injection
 * having happened. Failure to find a usable line surfaces as ResolutionException.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import cat.joanpujol.android.widget.ThemeManager;
import cat.joanpujol.android.widget.WidgetViewBuilder;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;

import com.google.inject.Inject;

import java.util.Calendar;

import unnamed.DateUtils2;
import unnamed.Observation;
import unnamed.ResolutionException;
import unnamed.WeatherUtils;

/**
 * Common code for widgets
 */
public abstract class PredictionWidgetBase extends WidgetViewBuilder {

    /**
     * Injected by Guice; buildLineUri dereferences it, so it must be set before icons are built.
     */
    @Inject
    private ThemeManager themeManager;

    /**
     * Injected context handed out by getContext.
     */
    @Inject
    private Context context;

    /**
     * A line without a weather type shows NOT_AVAILABLE. The id is switched to the day or night
     * variant first, so the icon agrees with isDaylight.
     */
    protected final Uri buildLineUri(Observation line, boolean isDaylight, String theme) {
        MOTownWeather weather = line.getWeather() != null ? line.getWeather() : MOTownWeather.NOT_AVAILABLE;
        String index = resolveDayNightIndex(weather.getId(), isDaylight);

        return themeManager.getBitmapUri(index, isDaylight, theme);
    }

    /**
     * Maps a weather type id to its day or its night variant.
     */
    private static String resolveDayNightIndex(int index, boolean isDaylight) {
        // Ids come in pairs (0,1), (2,3), (9,10), (13,14), (19,20), (22,23), (25,26), (28,29):
        // daylight picks the higher id of a pair and night the lower, e.g. 0 by day becomes 1 and
        // 3 at night becomes 2. Ids outside these pairs are returned unchanged.
        switch (index) {
            case 0:
                if (isDaylight) {
                    index = 1;
                }
                break;
            case 1:
                if (!isDaylight) {
                    index = 0;
                }
                break;
            case 2:
                if (isDaylight) {
                    index = 3;
                }
                break;
            case 3:
                if (!isDaylight) {
                    index = 2;
                }
                break;
            case 9:
                if (isDaylight) {
                    index = 10;
                }
                break;
            case 10:
                if (!isDaylight) {
                    index = 9;
                }
                break;
            case 13:
                if (isDaylight) {
                    index = 14;
                }
                break;
            case 14:
                if (!isDaylight) {
                    index = 13;
                }
                break;
            case 19:
                if (isDaylight) {
                    index = 20;
                }
                break;
            case 20:
                if (!isDaylight) {
                    index = 19;
                }
                break;
            case 22:
                if (isDaylight) {
                    index = 23;
                }
                break;
            case 23:
                if (!isDaylight) {
                    index = 22;
                }
                break;
            case 25:
                if (isDaylight) {
                    index = 26;
                }
                break;
            case 26:
                if (!isDaylight) {
                    index = 25;
                }
                break;
            case 28:
                if (isDaylight) {
                    index = 29;
                }
                break;
            case 29:
                if (!isDaylight) {
                    index = 28;
                }
                break;
        }

        // Returned as a decimal string because getBitmapUri receives the index as text.
        return "" + index;
    }

    @Override
    protected final Context getContext() {
        return context;
    }

    /**
     * Text of the day's min and max temperatures, as "min/max", to be shown in the widgets. It could
     * be empty as well if no data is available in the MOPrediction
     *
     * @param currentTemp current temperature or null if still unknown
     * @return never null, possibly empty
     */
    protected static String buildRangeText(Observation overallLine, MOPredictionData predictionData,
                                           Long currentTemp) {
        Long max = null;
        Long min = null;

        // The pair's first value is taken as the maximum and its second as the minimum; a null
        // range leaves both null and the result empty.
        Pair<Double, Double> range = WeatherUtils.getTemperatureRange(predictionData,
                overallLine.getDate());
        if (range != null) {
            max = Math.round(range.first);
            min = Math.round(range.second);
        }

        // With a range of 14.6 and 7.2 the rounded values are 15 and 7; a current 5 gives
        // "5º/15º", a current 17 gives "7º/17º", and no current gives "7º/15º".
        String ret = "";

        if (min != null) {
            // Min is lowered to the current temperature
            if (currentTemp != null && currentTemp < min) {
                min = currentTemp;
            }

            ret += "" + min + "º";
        }
        // The maximum is dropped when it equals the minimum, so 10 and 10 give just "10º".
        if (max != null && !max.equals(min)) {
            // Max is raised to the current temperature
            if (currentTemp == null || currentTemp <= max) {
                ret += "/" + max + "º";
            } else {
                ret += "/" + currentTemp + "º";
            }
        }

        return ret;
    }

    protected static Observation findCurrentLine(MOPredictionData predictionData) throws ResolutionException {
        // Return the day/night period line for now

        Calendar now = Calendar.getInstance();
        // Hours 6 to 19 select today's "day" line, 20 to 23 today's "night" line, and 0 to 5 the
        // previous date's "night" line, e.g. 03:00 looks up yesterday's night.
        boolean showDay = now.get(Calendar.HOUR_OF_DAY) >= 6 && now.get(Calendar.HOUR_OF_DAY) < 20;
        boolean showYesterday = false;
        if (now.get(Calendar.HOUR_OF_DAY) < 6) {
            showYesterday = true;
            now.add(Calendar.DAY_OF_YEAR, -1);
        }
        // Midnight is required because findLineByDateAndPeriod matches with Calendar.equals, which
        // also compares the exact instant.
        DateUtils2.clearTimeOfDay(now);

        Observation ret = findLineByDateAndPeriod(predictionData, now,
                showDay ? "day" : "night");
        if (ret == null && showYesterday) {
            // Try again with the day line of the following day
            now.add(Calendar.DAY_OF_YEAR, 1);
            ret = findLineByDateAndPeriod(predictionData, now,
                    "day");
        }

        if (ret != null) {
            return ret;
        } else {
            throw new ResolutionException("Can't find a prediction line for now").withFlag(false);
        }
    }

    protected static Observation getCurrentLine(MOPredictionData predictionData) throws ResolutionException {
         // Throws ResolutionException from findCurrentLineIndex rather than returning null.
         int i = findCurrentLineIndex(predictionData);
         return predictionData.getForecasts().get(i);
    }

    protected static int findCurrentLineIndex(MOPredictionData predictionData) throws ResolutionException {
        // An index of -1 is treated as no line.
        int i = WeatherUtils.findNextObservationIndex(predictionData);

        Observation ret;
        if (i != -1) {
            ret = predictionData.getForecasts().get(i);
            // The line is rejected when millisBetween its date and now exceeds six hours
            // (21,600,000 ms), so the widget fails instead of showing it.
            if (DateUtils2.millisBetween(ret.getDate(), Calendar.getInstance()) > 6 * 60 * 60 * 1000L) {
                ret = null;
            }
        } else {
            ret = null;
        }

        if (ret != null) {
            return i;
        } else {
            throw new ResolutionException("Can't find a prediction line for now").withFlag(false);
        }
    }

    /**
     * @param period must be "day" or "night"
     * @return null if not found
     */
    protected static Observation findLineByDateAndPeriod(MOPredictionData predictionData, Calendar dayDate,
                                                         String period) {
        Observation ret = null;
        // Returns the first match in list order; a null day/night list or no match gives null.
        if (predictionData.getDayNightForecasts() != null) {
            for (Observation observation : predictionData.getDayNightForecasts()) {
                // Exact Calendar equality, so callers pass dates with the time of day cleared.
                if (observation.getDate().equals(dayDate) && period.equals(observation.getPeriod())) {
                    ret = observation;
                    break;
                }
            }
        }

        return ret;
    }

    protected static Long getCurrentTemperature(MOPredictionData predictionData) throws ResolutionException {
        Double currentTemp = null;
        Observation observation = predictionData.getLatestObservation();
        // The latest observation wins only if it is no older than two hours (7,200,000 ms);
        // otherwise, or when it has no temperature, the current forecast line's temperature is
        // used.
        if (observation != null && !DateUtils2.isOlderThan(observation.getDate(),
                2 * 60 * 60 * 1000L)) {
            currentTemp = observation.getTemperature();
        }
        if (currentTemp == null) {
            // Reached only on fallback, and then throws ResolutionException when
            // findCurrentLineIndex finds no line.
            currentTemp = getCurrentLine(predictionData).getTemperature();
        }

        // Rounded to the nearest whole degree, e.g. 7.5 becomes 8 and -2.5 becomes -2.
        return Math.round(currentTemp);
    }

}
