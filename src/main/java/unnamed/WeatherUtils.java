package unnamed;

import android.util.Pair;

import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;

import java.util.Calendar;

import roboguice.util.Ln;

public final class WeatherUtils {

    /**
     * @return The index of the entry of the forecast data preceding the first
     *         one dated after now (0 if it is the first one),
     *         or -1 if no entry is dated after now
     */
    public static int findNextObservationIndex(MOPredictionData winData) {
	Calendar now = Calendar.getInstance();

	if (winData.getForecasts() != null) {
	    for (int i = 0; i < winData.getForecasts().size(); i++) {
		Observation o = winData.getForecasts().get(i);
		// The check is strict, so an entry dated exactly now is not the first future entry.
		if (o.getDate().after(now)) {
		    // Example: entries at 10:00, 11:00 and 12:00 with the time at 11:30. The first future
		    // entry is 2, so 1 (the period covering now) is returned.
		    return i > 0 ? i - 1 : 0;
		}
	    }
	}

	// Also the result when there is no forecast data.
	return -1;
    }

    /**
     * @return The index of the entry of the day and night data preceding the first
     *         one dated after now (0 if it is the first one),
     *         or -1 if no entry is dated after now
     */
    public static int findNextHourlyIndex(MOPredictionData winData) {
	Calendar now = Calendar.getInstance();

	if (winData.getDayNightForecasts() != null) {
	    for (int i = 0; i < winData.getDayNightForecasts().size(); i++) {
		Observation o = winData.getDayNightForecasts().get(i);
		if (o.getDate().after(now)) {
		    return i > 0 ? i - 1 : 0;
		}
	    }
	}

	return -1;
    }

    /**
     * @return The index of the first entry of the day and night data whose day is
     *         tomorrow, or -1 if there is none
     */
    public static int findFirstTomorrowIndex(MOPredictionData winData) {
	if (winData.getDayNightForecasts() != null) {
	    for (int i = 0; i < winData.getDayNightForecasts().size(); i++) {
		// Returns -1 for missing day and night data as well.
		if (DateUtils2.isTomorrow(winData.getDayNightForecasts().get(i).getDay())) {
		    return i;
		}
	    }
	}
	return -1;
    }

    public static Pair<Double, Double> getTemperatureRange(MOPredictionData winData, Calendar signDate) {
	// Starts at the lowest finite double. Double.MIN_VALUE is positive and would hide negative
	// temperatures.
	double maxTemperature = -Double.MAX_VALUE;
	double minTemperature = Double.MAX_VALUE;

	if (winData.getForecasts() != null) {
	    for (Observation observation : winData.getForecasts()) {
		// Calendar.equals compares the instant and the calendar settings, so only exact matches
		// count.
		if (signDate.equals(observation.getDay())) {
		    if (observation.getTemperature() != null) {
			if (observation.getTemperature() > maxTemperature) {
			    maxTemperature = observation.getTemperature();
			}
			if (observation.getTemperature() < minTemperature) {
			    minTemperature = observation.getTemperature();
			}
		    }
		}
	    }
	}

	// null when no entry for that day has a temperature.
	if (maxTemperature != -Double.MAX_VALUE) {
	    return new Pair<Double, Double>(maxTemperature, minTemperature);
	} else {
	    return null;
	}
    }

    public static Integer compareWithPreviousDay(MOPredictionData winData, Observation observation) {

	// Cloned so the observation's own date is not shifted.
	Calendar previousDayDate = (Calendar) observation.getDay().clone();
	// add carries into the year, so 1 January becomes 31 December of the year before.
	previousDayDate.add(Calendar.DAY_OF_YEAR, -1);
	// Daily data is iterated without a null check.
	for (Observation currentPreviousObservation : winData.getDayNightForecasts()) {
	    if (previousDayDate.equals(currentPreviousObservation.getDate())) {
		if (observation.getTemperature() != null && currentPreviousObservation.getTemperature() != null) {
		    // Positive means warmer than the day before, negative means colder, and 0 means the
		    // same.
		    return observation.getTemperature().compareTo(currentPreviousObservation.getTemperature());
		} else {
		    // The first date match decides the result. A missing temperature there gives null.
		    break;
		}
	    }
	}
	return null;
    }

    /**
     * Gets current observation.
     * <p>
     * If line in observation section has a date more than 2hours ago (i.e. 11:05 PM when now is 13:10PM) it won't
     * return it as its current temperature.
     * 
     * @return current observation or null if no observation available.
     */
    public static Observation getCurrentObservation(MOPredictionData winData) {
	Observation currentObservation = winData.getLatestObservation();
	if (currentObservation != null) {
	    long observationAge = DateUtils2.millisBetween(currentObservation.getDate(), Calendar.getInstance());

	    // two hours
	    if (observationAge > 7200000L) {
		Ln.v("Not using observation line for current temperature because it isn't good. Last observation is %s",
			currentObservation);
		currentObservation = null;
	    }
	}

	return currentObservation;
    }

    public static MOTownWeather getTownWeatherStatus(MOPredictionData winData) {
	Observation currentObservation = null;

	currentObservation = getCurrentObservation(winData);
	// Also falls back when the observation has no weather value.
	if (currentObservation == null || currentObservation.getWeather() == null) {
	    // fall back to the forecast entry for the current hour
	    int nextObservationIndex = findNextObservationIndex(winData);
	    if (nextObservationIndex != -1) {
		currentObservation = winData.getForecasts().get(nextObservationIndex);
	    }
	}

	return currentObservation != null && currentObservation.getWeather() != null ? currentObservation.getWeather() : MOTownWeather.NOT_AVAILABLE;
    }

    public static String formatWind(Observation o, boolean multiLine) {
	String v = "";

	if (o.getWindSpeed() != null) {
	    // Speed and gust are compared after rounding. Example: 10.4 and 10.2 both round to 10,
	    // giving "10mph".
	    long wind = Math.round(o.getWindSpeed());
	    v += wind;

	    if (o.getWindGust() != null) {
		long windGust = Math.round(o.getWindGust());
		// if gust is equals to wind don't display it
		if (windGust != wind) {
		    v += "/" + windGust;
		}
	    }
	    v += "mph";

	    if (o.getWindDirection() != null) {
		if (multiLine) {
		    v += "\n";
		} else {
		    v += " ";
		}
		v += o.getWindDirection().getDescription();
	    }
	}
	// Empty when there is no wind speed, even if a direction is known.
	return v;
    }

    public static String getVisibilityLabel(Double value) {
        if (value == null) return "Unknown";
        double d = value;
        // Upper bounds are exclusive except for "Very good". Example: 4000 gives "Moderate", 40000
        // gives "Very good" and 40001 gives "Excellent".
        if (d < 1000) return "Very poor";
        else if (d < 4000) return "Poor";
        else if (d < 10000) return "Moderate";
        else if (d < 20000) return "Good";
        else if (d <= 40000) return "Very good";
        else return "Excellent";

    }
}
