/*
 * Builds the compact one-row forecast widget: parseData turns the raw MOPredictionData into a
 * ForecastSummary, and buildViews renders that summary into RemoteViews. The show mode stored in
 * PredictionWidgetData is tested in both methods, choosing either the current day/night period
 * line with its min/max range or the current hourly line with its feels-like temperature.
 * buildViews expects the ForecastSummary returned by parseData as its provider data. Line lookup
 * and temperature helpers come from PredictionWidgetBase.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import android.net.Uri;
import android.widget.RemoteViews;

import cat.joanpujol.android.widget.ForecastSummary;
import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.android.widget.WidgetConfig;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.widget.MOPredictionWidgetConfigure.ShowMode;

import java.util.Calendar;

import unnamed.ResolutionException;
import unnamed.Observation;
import unnamed.SunMoonUtils;
import unnamed.WeatherUtils;

public class PredictionWidget2x1 extends PredictionWidgetBase {

    @Override
    public Object parseData(PredictionWidgetData predictionWidgetData, Object blData) throws ResolutionException {
        ForecastSummary forecastSummary = new ForecastSummary();

        // The cast assumes the business data is an MOPredictionData; anything else fails with
        // ClassCastException before any field is filled.
        MOPredictionData predictionData = (MOPredictionData) blData;
        // Depending on show mode this is the day or night period line or the hourly line nearest
        // now; either lookup throws ResolutionException when no line fits.
        Observation observation = selectCurrentLine(predictionData, predictionWidgetData);
        // Daylight is judged from the current clock at the widget's coordinates, so the icon uses
        // the day or night variant of the line's weather type.
        Uri iconUri = buildLineUri(observation,
                SunMoonUtils.isDaylight(Calendar.getInstance(), predictionWidgetData.getLatitude(),
                        predictionWidgetData.getLongitude()), predictionWidgetData.getTheme());
        Long currentTemperature = getCurrentTemperature(predictionData);
        String currentTemperatureText = currentTemperature != null ? "" + currentTemperature : "?";

        // OVERALL mode shows the min/max range. Other modes show the feels-like temperature, or "?"
        // when the line carries none.
        if (ShowMode.OVERALL.name().equals(predictionWidgetData.getShowMode())) {
            forecastSummary.setTitle(currentTemperatureText + "º");
            forecastSummary.setWind(buildRangeText(observation, predictionData, currentTemperature));
        } else {
            forecastSummary.setTitle(currentTemperatureText + "º");
            forecastSummary.setTemperature(observation.getFeelsLikeTemperature() != null ?
                    Math.round(observation.getFeelsLikeTemperature()) + "º" : "?º");
        }
        forecastSummary.setIconUrl(iconUri.toString());
        forecastSummary.setDescription(predictionWidgetData.getDisplayName());
        // The precipitation, pressure and banner slots carry the formatted wind, the weather
        // description (empty when the line has none) and the time text from formatTime.
        forecastSummary.setPrecipitation(WeatherUtils.formatWind(observation, true));
        forecastSummary.setPressure(observation.getWeather() != null ? observation.getWeather().getDescription() : "");
        forecastSummary.setBannerUrl(formatTime(predictionWidgetData));

        return forecastSummary;
    }

    @Override
    public RemoteViews buildViews(Object providerData, PredictionWidgetData predictionWidgetData) {
        RemoteViews ret = buildSummaryViews(providerData, predictionWidgetData, getContext());
        // Only a non-null result from buildSummaryViews is adjusted; a null result passes straight
        // through.
        if (ret != null) {
            ForecastSummary forecastSummary = (ForecastSummary) providerData;
            // In OVERALL mode no temperature is set in parseData, so the range, held in the wind
            // field, is written into the temperature view instead.
            if (ShowMode.OVERALL.name().equals(predictionWidgetData.getShowMode())) {
                ret.setTextViewText(R.id.temperature, forecastSummary.getWind());
            }
        }

        return ret;
    }

    @Override
    public WidgetConfig getConfig() {
        // A fresh config on each call, naming the launch activity, the 2x1 configure class and
        // this layout's view ids.
        WidgetConfig ret = new WidgetConfig();

        ret.setActivityClass(MainActivity.class);
        ret.setLayoutId(R.id.wpred2x1_view1);
        ret.setConfigureClass(MOPredictionWidget2x1Configure.class);
        ret.setTitleResId(R.id.wpred2x1_reload_panel);
        ret.setIconResId(R.id.wpred2x1_view3);
        ret.setSummaryResId(R.id.wpred2x1_view4);

        return ret;
    }

    /**
     * Uses the same OVERALL test as parseData and buildViews, so the chosen line matches how its
     * temperature is rendered.
     */
    protected static Observation selectCurrentLine(MOPredictionData predictionData, PredictionWidgetData predictionWidgetData)
            throws ResolutionException {
        return ShowMode.OVERALL.name().equals(predictionWidgetData.getShowMode()) ?
                findCurrentLine(predictionData) : getCurrentLine(predictionData);
    }

}
