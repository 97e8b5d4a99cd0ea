/*
 * Builds the wide one-row forecast widget, showing current conditions plus up to four later slots
 * that are either hours or days depending on the widget subtype. parseData picks the lines with
 * selectLines, fills an HourlyForecast slot by slot with an icon, a temperature text and a time or
 * day label, and buildViews hands the result to WidgetViewBuilder.buildForecastViews. The subtype
 * helpers branch on W4x1_BY_HOURS or W4x1_BY_DAYS and throw ServiceException for any other value.
 * The hourly path needs five consecutive numeric-period lines starting at the current one and
 * fails with ResolutionException otherwise; the daily path keeps the current line and stops at the
 * first missing day.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import static cat.joanpujol.android.widget.BasePredictionWidgetConfigure.WidgetSubType.W4x1_BY_DAYS;
import static cat.joanpujol.android.widget.BasePredictionWidgetConfigure.WidgetSubType.W4x1_BY_HOURS;

import android.text.format.DateFormat;
import android.widget.RemoteViews;

import cat.joanpujol.android.widget.HourlyForecast;
import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.android.widget.WidgetConfig;
import cat.joanpujol.android.widget.WidgetViewBuilder;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.DateUtils2;
import unnamed.Observation;
import unnamed.ResolutionException;
import unnamed.ServiceException;
import unnamed.StringUtils;
import unnamed.SunMoonUtils;

public final class PredictionWidget4x1 extends PredictionWidgetBase {

    @Override
    public final Object parseData(PredictionWidgetData predictionWidgetData, Object blData) throws ResolutionException {
        HourlyForecast hourlyForecast = new HourlyForecast();

        MOPredictionData predictionData = (MOPredictionData) blData;
        // In BY_HOURS mode this list has exactly five lines; in BY_DAYS it has one to five, so
        // only index 0 is read without a size check.
        List<Observation> lines = selectLines(predictionData, predictionWidgetData);
        // We need current time to know if it's daylight or not
        Calendar now = Calendar.getInstance();

        hourlyForecast.setTitle(buildTitle(predictionWidgetData, lines));

        Long currentTemperature = getCurrentTemperature(predictionData);
        String text = currentTemperature != null ? "" + currentTemperature : "?";
        hourlyForecast.setTime1(text + "º");
        // Only the first slot passes the current temperature, so today's range can stretch to
        // include it; later slots use the three-argument overload.
        hourlyForecast.setTime2(buildTemperatureText(lines.get(0), predictionWidgetData, predictionData, currentTemperature));
        hourlyForecast.setIcon1(buildLineUri(lines.get(0), SunMoonUtils.isDaylight(now,
                predictionWidgetData.getLatitude(), predictionWidgetData.getLongitude()),
                predictionWidgetData.getTheme()).toString());

        hourlyForecast.setSubtitle(formatTime(predictionWidgetData));

        // Each later line fills one icon, one temperature text and one label; slots past the end
        // of a short daily list stay unset.
        if (lines.size() > 1) {
            Observation line2 = lines.get(1);
            // Hourly lines get a day or night icon from their own time, while daily lines are
            // "day" period lines and use the day icon.
            boolean is2daylight = W4x1_BY_HOURS.name().equals(predictionWidgetData.getWidgetSubType()) ?
                    SunMoonUtils.isDaylight(line2.getDate(),
                            predictionWidgetData.getLatitude(), predictionWidgetData.getLongitude()) :
                    true;
            hourlyForecast.setIcon2(buildLineUri(line2, is2daylight, predictionWidgetData.getTheme()).toString());
            hourlyForecast.setTime3(buildTemperatureText(line2, predictionWidgetData, predictionData));
            hourlyForecast.setValue1(buildTimeOrDay(line2, predictionWidgetData));
        }
        if (lines.size() > 2) {
            Observation line3 = lines.get(2);
            boolean is3daylight = W4x1_BY_HOURS.name().equals(predictionWidgetData.getWidgetSubType()) ?
                    SunMoonUtils.isDaylight(line3.getDate(),
                            predictionWidgetData.getLatitude(), predictionWidgetData.getLongitude()) :
                    true;
            hourlyForecast.setIcon3(buildLineUri(line3, is3daylight, predictionWidgetData.getTheme()).toString());
            hourlyForecast.setTime4(buildTemperatureText(line3, predictionWidgetData, predictionData));
            hourlyForecast.setValue2(buildTimeOrDay(line3, predictionWidgetData));
        }
        if (lines.size() > 3) {
            Observation line4 = lines.get(3);
            boolean is4daylight = W4x1_BY_HOURS.name().equals(predictionWidgetData.getWidgetSubType()) ?
                    SunMoonUtils.isDaylight(line4.getDate(),
                            predictionWidgetData.getLatitude(), predictionWidgetData.getLongitude()) :
                    true;
            hourlyForecast.setIcon4(buildLineUri(line4, is4daylight, predictionWidgetData.getTheme()).toString());
            hourlyForecast.setTime5(buildTemperatureText(line4, predictionWidgetData, predictionData));
            hourlyForecast.setValue3(buildTimeOrDay(line4, predictionWidgetData));
        }
        if (lines.size() > 4) {
            Observation line5 = lines.get(4);
            boolean is5daylight = W4x1_BY_HOURS.name().equals(predictionWidgetData.getWidgetSubType()) ?
                    SunMoonUtils.isDaylight(line5.getDate(),
                            predictionWidgetData.getLatitude(), predictionWidgetData.getLongitude()) :
                    true;
            hourlyForecast.setIcon5(buildLineUri(line5, is5daylight, predictionWidgetData.getTheme()).toString());
            hourlyForecast.setTime6(buildTemperatureText(line5, predictionWidgetData, predictionData));
            hourlyForecast.setValue4(buildTimeOrDay(line5, predictionWidgetData));
        }

        return hourlyForecast;
    }

    @Override
    public final RemoteViews buildViews(Object providerResponse, PredictionWidgetData predictionWidgetData) {
        return WidgetViewBuilder.buildForecastViews(providerResponse, predictionWidgetData, getContext());
    }

    /**
     * The display name, followed by " - " and the first line's weather description when it has
     * one, e.g. "Home - Sunny".
     */
    private static String buildTitle(PredictionWidgetData predictionWidgetData, List<Observation> lines) {
        String ret = predictionWidgetData.getDisplayName();
        if (lines.get(0).getWeather() != null) {
            ret = ret + " - " + lines.get(0).getWeather().getDescription();
        }
        return ret;
    }

    /**
     * Overload for the first slot: in BY_DAYS mode the current temperature widens the range, while
     * BY_HOURS ignores it.
     */
    private static String buildTemperatureText(Observation line, PredictionWidgetData predictionWidgetData,
                                               MOPredictionData predictionData, Long currenTemp) {
        if (W4x1_BY_HOURS.name().equals(predictionWidgetData.getWidgetSubType())) {
            return formatTemperature(line);
        } else if (W4x1_BY_DAYS.name().equals(predictionWidgetData.getWidgetSubType())) {
            return buildRangeText(line, predictionData, currenTemp);
        } else {
            throw new ServiceException("Widget subtype " + predictionWidgetData.getWidgetSubType() + " not expected");
        }
    }

    /**
     * Same as the overload above with no current temperature, used for future slots where today's
     * reading must not shift the range.
     */
    private static String buildTemperatureText(Observation line, PredictionWidgetData predictionWidgetData,
                                               MOPredictionData predictionData) {
        if (W4x1_BY_HOURS.name().equals(predictionWidgetData.getWidgetSubType())) {
            return formatTemperature(line);
        } else if (W4x1_BY_DAYS.name().equals(predictionWidgetData.getWidgetSubType())) {
            return buildRangeText(line, predictionData, null);
        } else {
            throw new ServiceException("Widget subtype " + predictionWidgetData.getWidgetSubType() + " not expected");
        }
    }

    /**
     * Temperature and feels-like are each rounded; 12.4 and 9.6 give "12º/" followed by "10º"
     * wrapped in a cyan font element, and a missing feels-like leaves just "12º".
     */
    private static String formatTemperature(Observation line) {
        long currenTemp = Math.round(line.getTemperature());
        String ret = "";
        ret += "" + currenTemp + "º";
        if (line.getFeelsLikeTemperature() != null) {
            long currenFeelsLike = Math.round(line.getFeelsLikeTemperature());
            ret += "/";
            ret += "<font color='#00ffff'>" + currenFeelsLike + "º" + "</font>";
        }
        return ret;
    }

    /**
     * Hourly slots are labelled with the period time and daily slots with the short weekday name.
     */
    private static String buildTimeOrDay(Observation line, PredictionWidgetData predictionWidgetData) {
        if (W4x1_BY_HOURS.name().equals(predictionWidgetData.getWidgetSubType())) {
            return formatTime(line);
        } else if (W4x1_BY_DAYS.name().equals(predictionWidgetData.getWidgetSubType())) {
            return formatDayName(line);
        } else {
            throw new ServiceException("Widget subtype " + predictionWidgetData.getWidgetSubType() + " not expected");
        }
    }

    /**
     * Four-digit numeric periods become hh:mm, e.g. "1500" gives "15:00"; any other period is cut
     * to its first five characters, and null stays null.
     */
    private static String formatTime(Observation line) {
        String ret = line.getPeriod();
        if (ret != null) {
            if (StringUtils.isNumeric(ret) && ret.length() == 4) {
                ret = ret.substring(0, 2) + ":" + ret.substring(2, 4);
            } else {
                ret = ret.substring(0, Math.min(5, ret.length()));
            }
        }

        return ret;
    }

    private static String formatDayName(Observation line) {
        // The "E" pattern yields the abbreviated weekday name of the line's date in the default
        // locale.
        CharSequence charSeq = DateFormat.format("E", line.getDate());
        return charSeq != null ? charSeq.toString() : null;
    }

    @Override
    public final WidgetConfig getConfig() {
        // A fresh config on each call, naming the launch activity, the 4x1 configure class and
        // this layout's view ids.
        WidgetConfig ret = new WidgetConfig();

        ret.setActivityClass(MainActivity.class);
        ret.setLayoutId(R.id.wpred4x1_view1);
        ret.setConfigureClass(MOPredictionWidget4x1Configure.class);
        ret.setTitleResId(R.id.wpred4x1_reload_panel);
        ret.setIconResId(R.id.wpred4x1_view3);
        ret.setSummaryResId(R.id.wpred4x1_view4);

        return ret;
    }

    /**
     * Daily lines also need the show mode to pick the first entry; hourly lines need only the
     * prediction data.
     */
    private static List<Observation> selectLines(MOPredictionData predictionData, PredictionWidgetData predictionWidgetData) throws ResolutionException {
        List<Observation> ret;
        if (W4x1_BY_DAYS.name().equals(predictionWidgetData.getWidgetSubType())) {
            ret = getDailyLines(predictionData, predictionWidgetData);
        } else if (W4x1_BY_HOURS.name().equals(predictionWidgetData.getWidgetSubType())) {
            ret = getHourlyLines(predictionData);
        } else {
            throw new ServiceException("Widget subtype " + predictionWidgetData.getWidgetSubType() + " not expected");
        }

        return ret;
    }

    private static List<Observation> getHourlyLines(MOPredictionData predictionData) throws ResolutionException {
        List<Observation> ret;

        // findCurrentLineIndex throws ResolutionException first when no hourly line lies close
        // enough to now.
        int i = findCurrentLineIndex(predictionData);
        if (hasEnoughHourlyLines(i, predictionData)) {
            // subList returns a view of five consecutive forecasts starting at the current one,
            // backed by the forecast list.
            ret = predictionData.getForecasts().subList(i, i + 5);
        } else {
            throw new ResolutionException("Can't find enough lines to show needed data");
        }

        return ret;
    }

    private static boolean hasEnoughHourlyLines(int currentIndex, MOPredictionData predictionData) {
        boolean ret;

        // The bounds test comes first so get never runs past the list: with 8 forecasts, index 3
        // passes (3 + 5 = 8) but index 4 fails.
        if (currentIndex + 5 <= predictionData.getForecasts().size()) {
            ret = true;
            // Check that the time of every line is numeric
            for (int i = currentIndex; i < currentIndex + 5; i++) {
                // One non-numeric period rejects the whole window, and getHourlyLines then throws
                // ResolutionException.
                if (!StringUtils.isNumeric(predictionData.getForecasts().get(i).getPeriod())) {
                    ret = false;
                    break;
                }
            }
        } else {
            ret = false;
        }

        return ret;
    }

    private static List<Observation> getDailyLines(MOPredictionData predictionData, PredictionWidgetData predictionWidgetData)
            throws ResolutionException {
        List<Observation> ret = new ArrayList<Observation>();

        // The first entry follows the show mode as in the 2x1 widget: the current day/night period
        // line for OVERALL, otherwise the current hourly line.
        if (MOPredictionWidgetConfigure.ShowMode.OVERALL.name().equals(predictionWidgetData.getShowMode())) {
            ret.add(findCurrentLine(predictionData));
        } else {
            ret.add(getCurrentLine(predictionData));
        }

        Calendar today = Calendar.getInstance();
        // The time of day is cleared so the date can equal the midnight dates that
        // findLineByDateAndPeriod compares against.
        DateUtils2.clearTimeOfDay(today);

        final int daysCount = 4;
        for (int i = 0; i < daysCount; i++) {
            // The calendar is advanced before each lookup, so the loop asks for tomorrow through
            // four days ahead; the first missing day ends the list, so a gap is never skipped
            // over.
            today.add(Calendar.DAY_OF_YEAR, 1);
            Observation tomorrow = findLineByDateAndPeriod(predictionData, today, "day");
            if (tomorrow != null) {
                ret.add(tomorrow);
            } else {
                break;
            }
        }

        return ret;
    }

}
