package cat.joanpujol.eltemps.android.uk.map;

import android.location.Location;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.Observation;

/**
 * Met Office prediction of one town: its time step forecasts, its day and night values and the
 * latest observations near it. Cached as JSON under {@link #keyFor(String)} of its place key.
 */
public class MOPredictionData
{
	private String placeKey;
	private String county;
	/**
	 * Date the server gives to the forecast (Forecast dataDate attribute).
	 */
	private Calendar dataDate;
	/**
	 * When this data was fetched from the server.
	 */
	private Calendar lastServerUpdate;
	private Double latitude;
	private Double longitude;
	private Place nearbyPlace;

	private List<Observation> observations = new ArrayList<Observation>();
	private List<Observation> forecasts = new ArrayList<Observation>();
	private List<Observation> dayNightForecasts = new ArrayList<Observation>();

	/**
	 * Cache key of the prediction of a town.
	 */
	public static String keyFor(String placeKey)
	{
		return "towncache/" + placeKey;
	}

	public final String getKey()
	{
		return keyFor(placeKey);
	}

	public final String getPlaceKey()
	{
		return placeKey;
	}

	public final void setPlaceKey(String placeKey)
	{
		this.placeKey = placeKey;
	}

	public final String getCounty()
	{
		return county;
	}

	public final void setCounty(String county)
	{
		this.county = county;
	}

	public final Calendar getForecastTime()
	{
		return dataDate;
	}

	public final void setDataDate(Calendar dataDate)
	{
		this.dataDate = dataDate;
	}

	public final Calendar getLastServerUpdate()
	{
		return lastServerUpdate;
	}

	public final void setLastServerUpdate(Calendar lastServerUpdate)
	{
		this.lastServerUpdate = lastServerUpdate;
	}

	/**
	 * Where the observations were taken for; null when unknown.
	 */
	public final Location getLocation()
	{
		if (latitude == null || longitude == null)
		{
			return null;
		}
		Location location = new Location("MOPredictionData");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	public final void setLocation(Double latitude, Double longitude)
	{
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public final void setNearbyPlace(Place nearbyPlace)
	{
		this.nearbyPlace = nearbyPlace;
	}

	/**
	 * Observations, oldest first.
	 */
	public final List<Observation> getObservations()
	{
		return observations;
	}

	public final void setObservation(List<Observation> observations)
	{
		this.observations = observations != null ? observations : new ArrayList<Observation>();
	}

	/**
	 * The last observation, or null when there is none.
	 */
	public final Observation getLatestObservation()
	{
		return observations.isEmpty() ? null : observations.get(observations.size() - 1);
	}

	/**
	 * Time step forecasts in time order; days without time steps give their day and night values.
	 */
	public final List<Observation> getForecasts()
	{
		return forecasts;
	}

	/**
	 * Day and night values of each day, in day order.
	 */
	public final List<Observation> getDayNightForecasts()
	{
		return dayNightForecasts;
	}

	/**
	 * Takes the observation side of other (observations, their location and nearby place). Values
	 * other lacks are kept.
	 */
	public final void merge(MOPredictionData other)
	{
		if (!other.observations.isEmpty())
		{
			observations = other.observations;
		}
		if (other.latitude != null && other.longitude != null)
		{
			latitude = other.latitude;
			longitude = other.longitude;
		}
		if (other.nearbyPlace != null)
		{
			nearbyPlace = other.nearbyPlace;
		}
	}

	@Override
	public String toString()
	{
		return "MOPredictionData [placeKey=" + placeKey + ", observations=" + observations.size() + ", forecasts="
			+ forecasts.size() + ", dayNightForecasts=" + dayNightForecasts.size() + "]";
	}
}
