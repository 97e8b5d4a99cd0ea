/*
 * Renders a town forecast into the content frame supplied by the base fragment. On each
 * renderPrediction call the prediction layout is inflated once, or rebound when already present.
 * The place is taken from shared state or reloaded by key, and the view is filled with update age,
 * name, warnings and the favourite toggle. When an upcoming forecast entry exists it also gets the
 * weather icon, temperatures, details, sun and moon, rain and the next-hours/next-days panels;
 * otherwise an error is shown through the prediction provider. rootView, the two toggles and the
 * two panel boxes are fields shared with the animation code and, through public static accessors
 * and refreshPanels, with the listener classes. The ForecastModel from the state fragment holds
 * which panel is selected, and the panels switch by rotating about the X axis or fading.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult.Result;
import cat.joanpujol.eltemps.android.base.services.bean.Warning.Severity;
import cat.joanpujol.eltemps.android.base.util.ForecastUtils.MoonPhase;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;

import com.crittercism.app.Crittercism;
import com.google.inject.Inject;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import roboguice.inject.ContextSingleton;
import roboguice.util.Ln;

import unnamed.ActivityClickListener;
import unnamed.AnimatorGroup;
import unnamed.BindingTag;
import unnamed.CheckedStateTask;
import unnamed.DateUtils2;
import unnamed.ForecastModel;
import unnamed.ForecastCheckListener;
import unnamed.NextDaysEndListener;
import unnamed.NextDaysHiddenListener;
import unnamed.NextHoursEndListener;
import unnamed.NextHoursHiddenListener;
import unnamed.ObservationFormatter;
import unnamed.Observation;
import unnamed.PropertyAnimators;
import unnamed.Settings;
import unnamed.StringUtils;
import unnamed.SunMoonUtils;
import unnamed.ToggleClickListener;
import unnamed.ServiceException;
import unnamed.UpdateAgeRenderer;
import unnamed.ViewEvent;
import unnamed.ViewFactory;
import unnamed.ViewProperties;
import unnamed.WeatherUtils;
import unnamed.WeatherWarnings;

/**
 * Fragment used to show the prediction of a Met Office Town place.
 * It shows the info at current time, info of the day and the next hours and next days panels.
 */
@ContextSingleton
public class MOTownPredictionMainFragment extends MOTownPredictionBaseFragment {

    //--------- Injects
    @Inject private PlaceRepository placeRepository;
    /**
     * Only handed on to UpdateAgeRenderer when the loaded data is outdated.
     */
    @Inject private ObservationFormatter observationFormatter;
    /**
     * Creates the prediction layout on the first render and rebinds the same root view on later
     * renders.
     */
    @Inject private ViewFactory viewFactory;

    /**
     * Source of fallback coordinates for sunrise and sunset when the place is null or lacks
     * latitude or longitude.
     */
    @BindingTag
    @Inject Settings location;

    //--------- Fields
    private View rootView;
    /**
     * These four views are assigned only in showNextPanels, so they stay null until a render finds
     * an upcoming forecast entry; updateToggleState and animatePanels read them without checks.
     */
    private View hoursToggle;
    private View daysToggle;
    private View nextHoursBox;
    private View nextDaysBox;

    /**
     * Built once per fragment with a reference back to it, and attached to the favourite toggle
     * again on every render.
     */
    private CompoundButton.OnCheckedChangeListener favouriteCheckListener =
        new ForecastCheckListener(this);

    /**
     * One listener instance serves both the next-hours and next-days toggles.
     */
    private View.OnClickListener toggleClickListener =
        new ToggleClickListener(this);

    /**
     * Attached to the warning container only when a warning is shown.
     */
    private View.OnClickListener warningClickListener =
        new ActivityClickListener(this);

    /**
     * Static getters let the listener classes, which receive the fragment, reach its repository
     * and panel views; the view getters return null before showNextPanels has run.
     */
    public static PlaceRepository placeRepository(MOTownPredictionMainFragment fragment) {
        return fragment.placeRepository;
    }

    public static View getHoursToggle(MOTownPredictionMainFragment fragment) {
        return fragment.hoursToggle;
    }

    public static View getDaysToggle(MOTownPredictionMainFragment fragment) {
        return fragment.daysToggle;
    }

    public static View getNextHoursBox(MOTownPredictionMainFragment fragment) {
        return fragment.nextHoursBox;
    }

    public static View getNextDaysBox(MOTownPredictionMainFragment fragment) {
        return fragment.nextDaysBox;
    }

    /**
     * Every show method below looks views up through rootView, so the layout step must finish
     * first.
     */
    @Override
    public final void renderPrediction(MOPredictionData prediction) {
        // Inflate the layout the first time, afterwards only bind it again
        if (!isLayoutInflated()) {
            // Drops whatever the frame held before, such as earlier progress or error content, so
            // the new root is its only child.
            getContentFrame().removeAllViewsInLayout();
            rootView = viewFactory.createView(R.layout.prediction_main, getContentFrame(),
                getActivity().getLayoutInflater(), getActivity());
            getContentFrame().addView(rootView);
        } else {
            // Reuses the root from the first inflation; rootView is only assigned in the branch
            // above.
            viewFactory.bindView(R.layout.prediction_main, rootView, getActivity());
        }

        // Get place from the state fragment
        Place place = (Place) stateFragment().getState().getPlace();
        // The repository lookup runs only when the state has no place and the prediction carries a
        // key; place can still be null afterwards.
        if(place==null && prediction.getPlaceKey()!=null) {
            // load again the place by its key
            place = placeRepository.getPlace(prediction.getPlaceKey());
        }

        // Report a missing place
        if(place==null) {
            // Only recorded: rendering goes on with a null place, which gives an empty town name,
            // coordinates from Settings for sunrise and sunset, and a bare error message.
            Crittercism.leaveBreadcrumb("place is null");
        }

        // UI elements
        // ----- UpdateAge
        showUpdateAge(prediction);

        // ----- Place name
        showPlaceName(prediction, place);

        // ----- Weather severity warnings
        onPredictionLoaded();

        // ----- Favourite toggle
        setupFavouriteToggle(place);

        // -1 means there is no upcoming forecast entry, and only the error branch runs.
        // todayForecastObservation may be null; the show methods prefer it and fall back to the
        // next entry.
        int nextObservationPosition = WeatherUtils.findNextObservationIndex(prediction);
        Observation todayForecastObservation = WeatherUtils.getCurrentObservation(prediction);

        if(nextObservationPosition != -1) {
            Observation nextObservation = prediction.getForecasts().get(nextObservationPosition);

            // ----- Weather icon
            showWeatherIcon(todayForecastObservation, nextObservation);

            // ----- Temperature
            showTemperature(prediction, nextObservation, todayForecastObservation);

            // ----- Details
            showDetails(nextObservation, todayForecastObservation);

            // ----- Moon phase
            showMoonPhase(place);

            // ----- Rain probability
            showRainProbability(nextObservation);

            // ----- Next hours - next days panels
            showNextPanels(prediction, nextObservationPosition);

            // Update time
            showUpdateTime(prediction);

            // Both branches end the loading state with the same arguments.
            setLoading(false, true);
        }else {
            // Logs the place id when the place is known, otherwise the key carried by the
            // prediction.
            Ln.w("No forecast actualLine for placeKey %s. Currend date is %s",place!=null?place.getId():prediction.getPlaceKey(),
                DateUtils2.formatDateTime(Calendar.getInstance()));
            // The error is stamped with the current time. With a null place the message ends in an
            // empty string rather than a title.
            LoadingResult result =
                new LoadingResult(Result.ERROR,
                    System.currentTimeMillis(),
                    "Sorry\nCan't get current data for "+(place!=null?place.getTitle():""));
            predictionProvider.get().showError(result,
                getContentFrame(), stateFragment(), getActivity());
            setLoading(false, true);
        }
    }

    /**
     * The server clause is appended only when a last server update exists, giving "Forecast
     * updated at <date> (last updated from server at <time>)" followed by the attribution line.
     */
    private void showUpdateTime(MOPredictionData prediction) {
        String updateTimeStr = "Forecast updated at " + DateUtils2.formatDate(prediction.getForecastTime());
        if(prediction.getLastServerUpdate()!=null)
            updateTimeStr+=" (last updated from server at "+DateUtils2.formatTime(prediction.getLastServerUpdate())+")";

        // The attribution always goes on its own line after the update text.
        updateTimeStr+="\nForecast Data: © Crown Copyright 2012, the Met Office.";
        TextView tv = (TextView)rootView.findViewById(R.id.prediction_update_time);
        tv.setText(updateTimeStr);

        Ln.e(updateTimeStr);
    }

    /**
     * The main figure comes from today's observation whenever that observation exists, even when
     * its temperature is null; in that case the label is cleared instead of falling back to the
     * next entry.
     */
    private void showTemperature(MOPredictionData prediction, Observation nextObservation, Observation todayForecastObservation) {
        Double tempToShow = null;
        if(todayForecastObservation!=null){
            tempToShow = todayForecastObservation.getTemperature();
        }else{
            tempToShow = nextObservation.getTemperature();
        }

        View tempPanel = rootView.findViewById(R.id.prediction_temp_panel);

        // current temperature
        String currentTemperature = tempToShow!=null? Math.round(tempToShow)+"º":null;
        // Math.round on the Double gives a whole number, so 12.6 is shown as "13º".
        TextView tv = (TextView)tempPanel.findViewById(R.id.prediction_temp);
        tv.setText(currentTemperature);

        // Max and min temperatures
        String maxTemperature = null;
        String minTemperature = null;
        // The range is computed from the whole prediction relative to now. The pair, or either
        // side of it, may be null, and each side is formatted independently: a max of 15.4 gives
        // "M 15º C" while a null min leaves that label empty.
        Pair<Double, Double> maxMinTemperatures = WeatherUtils.getTemperatureRange(prediction, DateUtils2.now());
        if (maxMinTemperatures != null) {
            if (maxMinTemperatures.first != null) {
                maxTemperature = "M " + Math.round(maxMinTemperatures.first) + "º C";
            }
            if (maxMinTemperatures.second != null) {
                minTemperature = "m " + Math.round(maxMinTemperatures.second) + "º C";
            }
        }
        // setText(null) clears a label whose value is unknown, so stale text from an earlier bind
        // does not remain.
        tv = (TextView) tempPanel.findViewById(R.id.prediction_next12h_maxtemp);
        tv.setText(maxTemperature);
        tv = (TextView) tempPanel.findViewById(R.id.prediction_next12h_mintemp);
        tv.setText(minTemperature);

        // Temperature feels like
        String temperatureFeelsLike = nextObservation.getFeelsLikeTemperature()!=null?
            "feels like " + Math.round(nextObservation.getFeelsLikeTemperature()) + "º C"
            :null;
        // Feels-like always comes from the next entry, unlike the main temperature.
        tv = (TextView) tempPanel.findViewById(R.id.prediction_feels_like);
        tv.setText(temperatureFeelsLike);

        // Temperature trend with respect previous day
        Integer trend = todayForecastObservation!=null?WeatherUtils.compareWithPreviousDay(prediction, todayForecastObservation):null;
        // There is no trend without today's observation. The sign of the comparison picks the
        // arrow: -2 shows down, 0 shows same and 3 shows up. INVISIBLE keeps the icon's space in
        // the layout.
        ImageView ivTrend = (ImageView) tempPanel.findViewById(R.id.prediction_temp_trend);
        if(trend==null) {
            ivTrend.setVisibility(View.INVISIBLE);
        }else {
            if(trend<0)
                ivTrend.setImageResource(R.drawable.temp_trend_down);
            else if(trend==0)
                ivTrend.setImageResource(R.drawable.temp_trend_same);
            else
                ivTrend.setImageResource(R.drawable.temp_trend_up);
            ivTrend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wind takes the whole observation that has a wind speed, today's first. Pressure, visibility
     * and humidity each fall back field by field from today's observation to the next entry, and
     * any value still null hides its row with GONE.
     */
    private void showDetails(Observation nextObservation, Observation todayForecastObservation) {
        View detailsPanel = rootView.findViewById(R.id.prediction_details_panel);

        Observation observationToShow = todayForecastObservation!=null && todayForecastObservation.getWindSpeed()!=null?todayForecastObservation:nextObservation;

        // Wind
        TextView tv = (TextView) detailsPanel.findViewById(R.id.prediction_wind);
        // Reached with a null speed only when neither observation has wind.
        if(observationToShow.getWindSpeed()!=null) {
            tv.setText("Wind " + WeatherUtils.formatWind(observationToShow, false));
            tv.setVisibility(View.VISIBLE);
        }else
            tv.setVisibility(View.GONE);

        // Pressure
        detailsPanel.findViewById(R.id.prediction_wind);
        // Example: today's pressure is null and the next entry has 1013.4, so "Pressure 1013 hPa"
        // is shown.
        Double pressure = todayForecastObservation!=null?todayForecastObservation.getPressure():null;
        tv = (TextView)detailsPanel.findViewById(R.id.prediction_pressure);
        pressure = pressure!=null?pressure:nextObservation.getPressure();
        if(pressure!=null) {
            tv.setText("Pressure "+Math.round(pressure)+" hPa");
            tv.setVisibility(View.VISIBLE);
        }else
            tv.setVisibility(View.GONE);

        // visibility
        Double visibility = todayForecastObservation!=null?todayForecastObservation.getVisibility():null;
        tv = (TextView)detailsPanel.findViewById(R.id.prediction_visibility);
        // The visibility value is turned into a word by WeatherUtils and suffixed with "
        // visibility".
        visibility = visibility!=null?visibility:nextObservation.getVisibility();
        if(visibility!=null) {
            tv.setText(WeatherUtils.getVisibilityLabel(visibility)+" visibility");
            tv.setVisibility(View.VISIBLE);
        }else
            tv.setVisibility(View.GONE);

        // Humidity
        Double humidity = todayForecastObservation!=null?todayForecastObservation.getHumidity():null;
        tv = (TextView)detailsPanel.findViewById(R.id.prediction_humidity);
        // Math.round rounds halves up, so 78.5 becomes "79% humidity".
        humidity = humidity!=null?humidity:nextObservation.getHumidity();
        if(humidity!=null) {
            tv.setText(Math.round(humidity)+"% humidity");
            tv.setVisibility(View.VISIBLE);
        }else
            tv.setVisibility(View.GONE);
    }

    /**
     * Rain uses only the next entry. The whole panel is removed with GONE when the probability is
     * unknown, and 20.0 shows as "20%".
     */
    private void showRainProbability(Observation nextObservation) {
        View rainPanel = rootView.findViewById(R.id.prediction_rain_panel);
        if(nextObservation.getPrecipitationProbability()!=null) {
            rainPanel.setVisibility(View.VISIBLE);
            String rainPercent = Math.round(nextObservation.getPrecipitationProbability()) + "%";
            TextView tv = (TextView) rainPanel.findViewById(R.id.prediction_rain_probability);
            tv.setText(rainPercent);
        }else {
            rainPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Sunrise and sunset use the place's coordinates only when both are present, otherwise the
     * Settings location. The coordinates are passed as strings made by concatenation.
     */
    private void showMoonPhase(Place pl) {
        String sunRiseHour ;
        String sunSetHour ;

        if(pl!=null && pl.getLatitude()!=null && pl.getLongitude()!=null) {
            sunRiseHour = SunMoonUtils.getSunriseHour(pl.getLatitude() + "", pl.getLongitude() + "");
            sunSetHour = SunMoonUtils.getSunsetHour(pl.getLatitude() + "", pl.getLongitude() + "");
        }else {
            sunRiseHour = SunMoonUtils.getSunriseHour(location.getLatitude()+"",location.getLongitude()+"");
            sunSetHour = SunMoonUtils.getSunsetHour(location.getLatitude()+"",location.getLongitude()+"");
        }

        View moonPanel = rootView.findViewById(R.id.prediction_moon_panel);

        TextView tv;

        // Sunrise and set
        tv = (TextView)moonPanel.findViewById(R.id.prediction_sunrise);
        tv.setText(sunRiseHour);
        tv = (TextView)moonPanel.findViewById(R.id.prediction_sunset);
        tv.setText(sunSetHour);

        // Moon
        double moonAngle = SunMoonUtils.getCurrentMoonAngle();
        // Icon and phase label are both derived from one angle read once, so they always match
        // each other; neither depends on the place.
        int moonImageId = SunMoonUtils.getMoonIconRes(moonAngle);
        MoonPhase moonPhase = SunMoonUtils.getMoonPhase(moonAngle);
        ImageView iconIv = (ImageView) moonPanel.findViewById(R.id.prediction_moon_icon);
        iconIv.setImageResource(moonImageId);
        tv = (TextView)moonPanel.findViewById(R.id.prediction_moon_phase_label);
        // The phase supplies a string resource id, which setText resolves.
        tv.setText(moonPhase.getNameResId());
    }

    /**
     * Fallback order is today's weather, then the next entry's weather, then NOT_AVAILABLE, so the
     * icon and description are never read from null.
     */
    private void showWeatherIcon(Observation todayForecastObservation, Observation nextWeatherObservation) {
        MOTownWeather weather;
        if(todayForecastObservation!=null && todayForecastObservation.getWeather()!=null)
            weather = todayForecastObservation.getWeather();
        else if(nextWeatherObservation.getWeather()!=null)
            weather = nextWeatherObservation.getWeather();
        else
            weather = MOTownWeather.NOT_AVAILABLE;

        ImageView iconIv = (ImageView) rootView.findViewById(R.id.prediction_weather_icon);
        iconIv.setImageResource(weather.getResource());
        ((TextView)rootView.findViewById(R.id.prediction_weather)).setText(weather.getDescription());
    }

    /**
     * The listener is attached before CheckedStateTask starts with the place and the toggle; the
     * place may be null here.
     */
    private void setupFavouriteToggle(Place pl) {
        ToggleButton addToMyPlacesToggle = (ToggleButton) rootView.findViewById(R.id.prediction_image);
        addToMyPlacesToggle.setOnCheckedChangeListener(favouriteCheckListener);
        new CheckedStateTask(this, pl, addToMyPlacesToggle).execute();
    }

    /**
     * A null place clears the town label; the county is shown as the prediction gives it, and null
     * clears it.
     */
    private void showPlaceName(MOPredictionData prediction, Place pl) {
        // Show the place name  in the ui
        TextView tv = (TextView)rootView.findViewById(R.id.prediction_town_name);
        tv.setText(pl!=null?pl.getTitle():null);
        // Show the county if it is known
        String countyStr = prediction.getCounty();
        tv = (TextView)rootView.findViewById(R.id.prediction_county);
        tv.setText(countyStr);
    }

    private void showUpdateAge(MOPredictionData prediction) {
        // The age shown is the gap between now and the last server update. When the data is up to
        // date, the container is hidden instead.
        if(stateFragment().getState().getPredictionLoadedResult().isOutdated()) {
            // Gap in milliseconds between now and the last server update, handed to the renderer
            // together with the stored loading result.
            long millisBetween = DateUtils2.millisBetween(Calendar.getInstance(), prediction.getLastServerUpdate());
            UpdateAgeRenderer.render(stateFragment().getState().getPredictionLoadedResult(), millisBetween, rootView,
                R.id.update_age_container, observationFormatter);
        }else
            rootView.findViewById(R.id.update_age_container).setVisibility(View.GONE);
    }

    /**
     * Treats the layout as present when a prediction_progress_bar view is found under the content
     * frame; renderPrediction inflates only when it is absent.
     */
    private boolean isLayoutInflated() {
        return getContentFrame().findViewById(R.id.prediction_progress_bar) != null;
    }

    /**
     * Shows a warning only when warnings exist and report merged warnings, using the highest
     * severity; otherwise hides it. It is also called from renderPrediction after the layout is
     * bound.
     */
    @Override
    public final void onPredictionLoaded() {
        WeatherWarnings weatherWarnings = stateFragment().getWarnings();

        boolean showWarning = weatherWarnings!=null && weatherWarnings.hasMergedWarnings();

        if(showWarning) {
            Severity severity = weatherWarnings.getMaxSeverity();
            showSeverityWarning(severity);
        }else {
            hideWarning();
        }
    }

    /**
     * Returns early while rootView is null, so this does nothing before the first inflation.
     * Yellow, amber and red each map to an icon and a text background.
     */
    private void showSeverityWarning(Severity severity) {
        if(rootView==null)
            return;

        int severityIcon;
        int severityTextFormatBg;

        float scale = rootView.getResources().getDisplayMetrics().density;
        switch (severity) {
            case YELLOW:
                severityIcon = R.drawable.warning_icon_yellow;
                severityTextFormatBg = R.drawable.warning_maininv_yellow;
                break;
            case AMBER:
                severityIcon = R.drawable.warning_icon_amber;
                severityTextFormatBg = R.drawable.warning_maininv_orange;
                break;
            case RED:
                severityIcon = R.drawable.warning_icon_red;
                severityTextFormatBg = R.drawable.warning_maininv_red;
                break;
            // Any severity other than the three above throws, so nothing is shown for it.
            default:
                throw new ServiceException("Unnexpected case");
        }

        View severityContainer = rootView.findViewById(R.id.severity_warning_container);

        ImageView iv = (ImageView) severityContainer.findViewById(R.id.severity_warning_icon);
        iv.setImageResource(severityIcon);
        TextView tv = (TextView) severityContainer.findViewById(R.id.severity_warning_text);
        tv.setBackgroundResource(severityTextFormatBg);
        tv.setTextColor(severity.getTextColor());

        severityContainer.setVisibility(View.VISIBLE);
        // Tapping the visible warning goes to warningClickListener.
        severityContainer.setOnClickListener(warningClickListener);

        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams)rootView.findViewById(R.id.forecast_data_panel).getLayoutParams();
        // 10dp turned into pixels with the display density: at a density of 1.5 the top margin
        // becomes 15 px. The change is made on the panel's existing layout params.
        layoutParams.topMargin = (int)(10*scale);
    }

    /**
     * Mirrors showSeverityWarning: a no-op before inflation, and it restores the smaller 5dp top
     * margin, which is 15 px at a density of 3.0.
     */
    private void hideWarning() {
        if(rootView==null)
            return;

        float scale = rootView.getResources().getDisplayMetrics().density;

        // hide check warning
        View severityContainer = rootView.findViewById(R.id.severity_warning_container);
        severityContainer.setVisibility(View.GONE);

        // put normal topmargin to forecast data panel
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams)rootView.findViewById(R.id.forecast_data_panel).getLayoutParams();
        layoutParams.topMargin = (int)(5*scale);
    }

    /**
     * Assigns the panel and toggle fields that the getters and animations use, fills both panels,
     * and marks next hours as selected in the shared model.
     */
    private void showNextPanels(MOPredictionData currentObservations, int nextObservationPosition) {
        ForecastModel nextPanelsState = stateFragment().getForecastModel();

        nextHoursBox = rootView.findViewById(R.id.prediction_4hours_panel);
        nextDaysBox = rootView.findViewById(R.id.prediction_4days_panel);

        // Hours-Days toggle
        hoursToggle = rootView.findViewById(R.id.prediction_nexthours_toggle);
        hoursToggle.setOnClickListener(toggleClickListener);
        daysToggle = rootView.findViewById(R.id.prediction_nextdays_toggle);
        daysToggle.setOnClickListener(toggleClickListener);

        // The hours list starts after the upcoming entry found by renderPrediction; the days list
        // is found independently.
        List<Observation> nextHours = getNextHours(currentObservations, nextObservationPosition);
        List<Observation> nextDays = getNextDays(currentObservations);

        // Next hours
        bindForecastRows(nextHoursBox, nextHours, false);

        // Next days
        bindForecastRows(nextDaysBox, nextDays, true);

        // Update state
        nextPanelsState.setNextHoursSelected(true);

        // Passes "hours was already selected" as the previous state. If the model is then
        // hours-only, animatePanels only sets alpha to 1 and rotation to 0 on the hours box, with
        // no fade or flip.
        updateToggleState(true, false);
    }

    /**
     * Up to four entries right after afterIndex, both ends clamped to the list size. With 10
     * forecasts and afterIndex 7 the range is 8 to 10, so two entries are returned and rows 3 and
     * 4 end up invisible. The result is a subList view of the prediction's list.
     */
    private static List<Observation> getNextHours(MOPredictionData data, int afterIndex) {
        int fromIndex = Math.min(afterIndex + 1, data.getForecasts().size());
        int toIndex = Math.min(afterIndex +5, data.getForecasts().size());
        return data.getForecasts().subList(fromIndex, toIndex);
    }

    /**
     * Up to four daily entries, starting at the index WeatherUtils.findFirstTomorrowIndex returns,
     * clamped to the list size. When that index is -1, the list is empty and all four day rows end
     * up invisible.
     */
    private static List<Observation> getNextDays(MOPredictionData data) {
        int firstTomorrowIndex = WeatherUtils.findFirstTomorrowIndex(data);

        List<Observation> nextDays;
        if(firstTomorrowIndex!=-1) {
            // The index is applied to the day/night list. With 6 entries and an index of 4 the
            // range is 4 to 6, so two days are shown.
            int fromIndex = Math.min(firstTomorrowIndex, data.getDayNightForecasts().size());
            int toIndex = Math.min(firstTomorrowIndex +4, data.getDayNightForecasts().size());
            nextDays = data.getDayNightForecasts().subList(fromIndex, toIndex);
        }else {
            nextDays = Collections.emptyList();
        }

        return nextDays;
    }

    /**
     * Exactly four rows are bound. Row i gets entry i, or null when the list is shorter, which
     * hides the row; entries past the fourth are not shown.
     */
    private static void bindForecastRows(View homogeneousBox, List<Observation> nextDays, boolean nextDaysMode) {
        bindForecastItem(homogeneousBox, nextDaysMode,
                nextDays.size()>0? nextDays.get(0) :null, R.id.forecast_table_row1, R.id.forecast_table_row1_text,
                R.id.forecast_table_row1_icon, R.id.forecast_table_row1_temperature, R.id.forecast_table_row1_rain);

        bindForecastItem(homogeneousBox, nextDaysMode,
                nextDays.size()>1? nextDays.get(1):null, R.id.forecast_table_row2, R.id.forecast_table_row2_text,
                R.id.forecast_table_row2_icon, R.id.forecast_table_row2_temperature, R.id.forecast_table_row2_rain);

        bindForecastItem(homogeneousBox, nextDaysMode,
                nextDays.size()>2? nextDays.get(2):null, R.id.forecast_table_row3, R.id.forecast_table_row3_text,
                R.id.forecast_table_row3_icon, R.id.forecast_table_row3_temperature, R.id.forecast_table_row3_rain);

        bindForecastItem(homogeneousBox, nextDaysMode,
                nextDays.size()>3? nextDays.get(3):null, R.id.forecast_table_row4, R.id.forecast_table_row4_text,
                R.id.forecast_table_row4_icon, R.id.forecast_table_row4_temperature, R.id.forecast_table_row4_rain);
    }

    /**
     * In hours mode the row label is the entry's time label. In days mode it is "Tomorrow" or the
     * capitalised weekday name, followed by the upper-cased time label. A missing temperature or
     * rain probability clears that text instead of hiding it.
     */
    private static void bindForecastItem(View homogeneousBox, boolean nextDaysMode, Observation observation, int boxId,
                                                 int dayLabelId, int dayWeatherIconId, int forecastTemperatureId,
                                                 int forecastRainId) {
        if(observation!=null) {

            MOTownWeather weatherObs = observation.getWeather()!=null ?
                    observation.getWeather() : MOTownWeather.NOT_AVAILABLE;

            ImageView iv = (ImageView)homogeneousBox.findViewById(dayWeatherIconId);
            iv.setImageResource(weatherObs.getResource());

            String dayLabel;
            if(!nextDaysMode) {
                dayLabel = observation.getTimeLabel();
            }else {
                // The tomorrow check takes priority, so tomorrow never shows its weekday name.
                if(DateUtils2.isTomorrow(observation.getDate())) {
                    dayLabel = "Tomorrow " + observation.getTimeLabel().toUpperCase();
                } else {
                    // Calendar.DAY_OF_WEEK values match what DateUtils.getDayOfWeekString expects,
                    // and LENGTH_LONG asks for the full weekday name.
                    String dayOfWeek =
                            StringUtils.capitalize(DateUtils.getDayOfWeekString(observation.getDate().get(Calendar.DAY_OF_WEEK),
                                    DateUtils.LENGTH_LONG));
                    dayLabel = dayOfWeek + " "+ observation.getTimeLabel().toUpperCase();
                }
            }
            TextView tv = (TextView)homogeneousBox.findViewById(dayLabelId);
            tv.setText(dayLabel);

            TextView temperatureTv = (TextView)homogeneousBox.findViewById(forecastTemperatureId);
            if(observation.getTemperature()!=null)
                temperatureTv.setText(Math.round(observation.getTemperature())+"º C");
            else
                temperatureTv.setText("");

            TextView rainTv = (TextView)homogeneousBox.findViewById(forecastRainId);
            if(observation.getPrecipitationProbability()!=null) {
                String rainLabel = "Rain prob. " + Math.round(observation.getPrecipitationProbability()) + "%";
                rainTv.setText(rainLabel);
            }else
                rainTv.setText("");

            // Rows hidden on an earlier bind are made visible again here.
            homogeneousBox.findViewById(boxId).setVisibility(View.VISIBLE);
        } else {
            // Keep the row's space while hiding it
            homogeneousBox.findViewById(boxId).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static entry point for the listener classes. The caller passes the selection as it was
     * before the model changed, so animatePanels can choose the transition.
     */
    public static void refreshPanels(MOTownPredictionMainFragment pf, boolean previousNextHoursSel, boolean previousNextDaysSel) {
        pf.updateToggleState(previousNextHoursSel, previousNextDaysSel);
    }

    /**
     * Needs hoursToggle and daysToggle, which are set in showNextPanels. Each toggle's selected
     * flag follows the model.
     */
    private void updateToggleState(boolean previousNextHoursSel, boolean previousNextDaysSel) {
        ForecastModel nextPanelsState = stateFragment().getForecastModel();

        // Update selection of buttons
        hoursToggle.setSelected(nextPanelsState.isNextHoursSelected());
        daysToggle.setSelected(nextPanelsState.isNextDaysSelected());

        // A selected toggle gets 14dp of right padding and 8dp elsewhere; an unselected one gets
        // 8dp on every side. At a density of 2.0 that is 28 px and 16 px.
        float scale = getResources().getDisplayMetrics().density;
        int paddingNormal = (int)(8*scale);
        int paddingArrow = (int)(14*scale);
        if(nextPanelsState.isNextHoursSelected()) {
            int paddingTop;
            int paddingBottom;

            paddingTop = paddingNormal;
            paddingBottom = paddingNormal;

            hoursToggle.setPadding(paddingNormal, paddingTop, paddingArrow, paddingBottom);
        }else {
            hoursToggle.setPadding(paddingNormal, paddingNormal, paddingNormal, paddingNormal);
        }

        if(nextPanelsState.isNextDaysSelected()) {
            int paddingTop;
            int paddingBottom;

            paddingTop = paddingNormal;
            paddingBottom = paddingNormal;

            daysToggle.setPadding(paddingNormal, paddingTop,paddingArrow, paddingBottom);
        }else
            daysToggle.setPadding(paddingNormal, paddingNormal, paddingNormal, paddingNormal);

        // animate panels
       animatePanels(previousNextHoursSel, previousNextDaysSel);
    }

    /**
     * The model's selection picks one of three branches: hours only, days only, or neither. When
     * both are selected none matches and nothing changes. The previous flags decide between a fade
     * and a flip.
     */
    private void animatePanels(boolean previousNextHoursSel, boolean previousNextDaysSel) {
        ForecastModel nextPanelsState = stateFragment().getForecastModel();

        // Animate panels
        Ln.d("updateNextHoursDaysPanel(previousNextHoursSel=%b,previousNextDaysSel=%b", previousNextHoursSel,
                previousNextDaysSel);
        // The hours box is first reset to visible, flat and opaque; the branches below then
        // override alpha or rotation.
        if(nextPanelsState.isNextHoursSelected() && !nextPanelsState.isNextDaysSelected()){

            nextHoursBox.setVisibility(View.VISIBLE);
            ViewProperties.setRotationX(nextHoursBox, 0.0F);
            ViewProperties.setAlpha(nextHoursBox, 1.0f);

            // if nextDays was not selected we animate only 0-1 alpha
            // else we do full animation including days and hours
            if(!previousNextDaysSel) {
                ViewProperties.setRotationX(nextHoursBox, 0.0f);
                // Coming from no selection, the box fades in from 0 to 1; if hours was already
                // selected it simply stays opaque.
                if(!previousNextHoursSel) {
                    final ViewEvent animator = PropertyAnimators.ofFloat(nextHoursBox, "alpha", new float[]{0.0F, 1.0F});
                    animator.start();
                }else {
                    ViewProperties.setAlpha(nextHoursBox, 1.0f);
                }
            }else {

                Ln.d("Doing set animation 1. At start nextHoursBox: rotationX=%f alpha=%f visibility=%d",
                    ViewProperties.getRotationX(nextHoursBox),
                    ViewProperties.getAlpha(nextHoursBox),
                    nextHoursBox.getVisibility());
                Ln.d("At start nextDaysBox: rotationX=%f alpha=%f visibility=%d",
                        ViewProperties.getRotationX(nextDaysBox),
                        ViewProperties.getAlpha(nextDaysBox),
                        nextDaysBox.getVisibility());

                // Flip from days to hours over 400 ms: the days box turns from 0 to 90 degrees
                // while the hours box, set to 270 first, turns to 360. NextDaysHiddenListener runs
                // when the group ends.
                AnimatorGroup nextDays = new AnimatorGroup();
                ViewProperties.setRotationX(nextHoursBox, 270.0F);
                nextDays.playTogether(
                        PropertyAnimators.ofFloat(nextDaysBox, "rotationX", new float[]{0.0F, 90.0F}),
                        PropertyAnimators.ofFloat(nextHoursBox, "rotationX", new float[]{270.0F, 360.0F})
                );

                nextDays.setDuration(400L);
                nextDays.addListener(new NextDaysHiddenListener(this));
                nextDays.start();
            }
        }else if(nextPanelsState.isNextDaysSelected() && !nextPanelsState.isNextHoursSelected()){

            nextDaysBox.setVisibility(View.VISIBLE);
            ViewProperties.setRotationX(nextDaysBox, 0.0F);
            ViewProperties.setAlpha(nextDaysBox, 1.0f);

            // if nextHours was not selected we animate only 0-1 alpha
            // else we do full animation including days and hours
            if(!previousNextHoursSel) {
                // Mirrors the hours branch: a fade-in from no selection, or full opacity when days
                // was already selected.
                ViewProperties.setRotationX(nextDaysBox, 0.0f);
                if(!previousNextDaysSel) {
                    final ViewEvent animator = PropertyAnimators.ofFloat(nextDaysBox, "alpha", new float[]{0.0F, 1.0F});
                    animator.start();
                }else {
                    ViewProperties.setAlpha(nextDaysBox, 1.0f);
                }
            }else {

                Ln.d("Doing set animation 2. At start nextHoursBox: rotationX=%f alpha=%f visibility=%d",
                        ViewProperties.getRotationX(nextHoursBox),
                        ViewProperties.getAlpha(nextHoursBox),
                        nextHoursBox.getVisibility());
                Ln.d("At start nextDaysBox: rotationX=%f alpha=%f visibility=%d", ViewProperties.getRotationX(nextDaysBox),
                        ViewProperties.getAlpha(nextDaysBox),
                        nextDaysBox.getVisibility());

                // Flip from hours to days using negative angles: the hours box turns from 0 to -90
                // while the days box goes from -270 to -360, also over 400 ms, ending in
                // NextHoursHiddenListener.
                AnimatorGroup setAnimation = new AnimatorGroup();

                ViewProperties.setRotationX(nextDaysBox, -270.0F);
                setAnimation.playTogether(
                    PropertyAnimators.ofFloat(nextHoursBox, "rotationX", new float[] {0.0f, -90.0F}),
                    PropertyAnimators.ofFloat(nextDaysBox, "rotationX", new float[] {-270.0F, -360.0F})
                );

                setAnimation.setDuration(400L);
                setAnimation.addListener(new NextHoursHiddenListener(this));

                setAnimation.start();
            }
        }else if(!nextPanelsState.isNextHoursSelected() && !nextPanelsState.isNextDaysSelected()) {
            // shared animation to hide next hour/days
            if(previousNextHoursSel) {
                // When neither panel is selected, only the previously shown box fades out, and
                // hours is checked first. If both flags were previously false, nothing is
                // animated.
                final ViewEvent animator = PropertyAnimators.ofFloat(nextHoursBox, "alpha", new float[]{1.0F, 0.0F});
                animator.addListener(new NextHoursEndListener(this));
                animator.start();
            }else if(previousNextDaysSel){
                final ViewEvent animator = PropertyAnimators.ofFloat(nextDaysBox, "alpha", new float[]{1.0F, 0.0F});
                animator.addListener(new NextDaysEndListener(this));
                animator.start();
            }
        }
    }
}
