/*
 * Turns a Met Office prediction into the data and RemoteViews of the 4x2 clock widget. parseData
 * picks the forecast line to show and decides day or night from the sun position at the current
 * time and the widget's coordinates. It then builds the icon URI and fills a ClockWidgetData.
 * buildViews hands data to WidgetViewBuilder.buildClockViews, and getConfig describes the layout,
 * view ids, activity and configure screen.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import android.net.Uri;
import android.util.Pair;
import android.widget.RemoteViews;

import cat.joanpujol.android.widget.ClockWidgetData;
import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.android.widget.WidgetConfig;
import cat.joanpujol.android.widget.WidgetViewBuilder;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

import java.util.Calendar;

import unnamed.Observation;
import unnamed.ResolutionException;
import unnamed.SunMoonUtils;
import unnamed.WeatherUtils;

/**
 * Builds the clock widget from a Met Office prediction
 * @see PredictionWidget2x1
 */
public final class MOPredictionWidgetBuilder extends PredictionWidget2x1 {

    @Override
    public final Object parseData(PredictionWidgetData widgetData, Object data) throws ResolutionException {
        ClockWidgetData clockWidgetData = new ClockWidgetData();

        // The cast throws ClassCastException if anything other than MOPredictionData is passed.
        MOPredictionData prediction = (MOPredictionData)data;

        // select prediction line
        Observation predictionLine = selectCurrentLine(prediction, widgetData);

        // prepare icon
        Calendar calendar = Calendar.getInstance();

        // Uses the device's current time and default time zone, not the time of the forecast line,
        // so the icon follows the real clock between day and night.
        boolean isDay = SunMoonUtils.isDaylight(calendar, widgetData.getLatitude(), widgetData.getLongitude());
        Uri iconUri = buildLineUri(predictionLine, isDay, widgetData.getTheme());

        // set temperatures
        Long currentTemperature = getCurrentTemperature(prediction);
        // The current temperature goes into the pressure text slot with a suffix character
        // appended; when it is null, that slot stays unset.
        if (currentTemperature != null) {
            clockWidgetData.setPressureText(currentTemperature.toString() + "\u00ba");
        }

        // first is used as the high and second as the low for the selected line's day. Each is
        // rounded with Math.round, so (14.6, 7.4) gives high "15" and low "7", and a null bound
        // leaves its text unset.
        Pair<Double, Double> temperatureRange = WeatherUtils.getTemperatureRange(prediction, predictionLine.getDay());
        if ((temperatureRange != null) && (temperatureRange.second != null)) {
            clockWidgetData.setLowText(Long.toString(Math.round(temperatureRange.second)) + "\u00ba");
        }

        if ((temperatureRange != null) && (temperatureRange.first != null)) {
            clockWidgetData.setHighText(Long.toString(Math.round(temperatureRange.first)) + "\u00ba");
        }

        // texts
        clockWidgetData.setTemperatureText(widgetData.getDisplayName());

        // The display name is placed in the temperature slot above, and the formatted wind of the
        // selected line goes into the wind slot here.
        clockWidgetData.setWindText(WeatherUtils.formatWind(predictionLine, false));

        // The weather description fills the humidity slot; a line with no weather gives an empty
        // string rather than null.
        clockWidgetData.setHumidityText(predictionLine.getWeather() != null ? predictionLine.getWeather().getDescription() : "");

        // icon
        clockWidgetData.setIconUrl(iconUri == null ? null : iconUri.toString());

        // description
        clockWidgetData.setDescription(formatTime(widgetData));

        return clockWidgetData;
    }

    @Override
    public final RemoteViews buildViews(Object data, PredictionWidgetData widgetData) {
        return WidgetViewBuilder.buildClockViews(data, widgetData, getContext());
    }

    @Override
    public final WidgetConfig getConfig() {
        // Every view id refers to the wclock4x2 layout, and the configure class is
        // MOClockWidget4x2Configure, which supplies this widget's settings screen.
        WidgetConfig config = new WidgetConfig();


        config.setActivityClass(MainActivity.class);
        config.setLayoutId(R.id.wclock4x2_widget);
        config.setTitleResId(R.id.wclock4x2_widget_reload_panel);
        config.disable();
        config.setIconResId(R.id.wclock4x2_widget_view11);
        config.setSummaryResId(R.id.wclock4x2_widget_view12);
        config.setConfigureClass(MOClockWidget4x2Configure.class);

        return config;
    }
}
