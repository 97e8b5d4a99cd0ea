/*
 * Map marker for one town forecast inside a tile. Its marker is not fixed: getMarker reads the
 * shared model's current icon type on every call and hands off to one helper per type. Each helper
 * reads a single forecast value and builds a drawable for it, or uses the unavailable image when
 * that value is null. Every result passes through boundCenterDrawable. The tile kept here lets the
 * item cache drop all items of the same tile together.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cat.joanpujol.eltemps.android.uk.map.Tile;
import cat.joanpujol.eltemps.android.uk.mapoverlay.MOIconTileOverlayModel;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWindDirection;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.OverlayItem;

import roboguice.util.Ln;

public final class WeatherOverlayItem extends OverlayItem
{

	private TownForecast forecast;
	private MOIconTileOverlayModel model;
	private Context context;
	private Tile tile;

	public WeatherOverlayItem(GeoPoint point, String uid,
			MOIconTileOverlayModel model, TownForecast forecast,
			Tile tile,
			Context context)
	{
		// The uid becomes the item's title and the snippet is null; the marker comes from
		// getMarker instead.
		super(point, uid, null);
		this.tile = tile;
		this.forecast = forecast;
		this.model = model;
		this.context = context;
	}

	public final Tile getTile()
	{
		return tile;
	}

	/**
	 * stateBitset is not used. The icon type is read on each call and a new drawable is built
	 * every time, so changing the model's icon type alters every marker on the next draw without
	 * recreating items.
	 */
	public final Drawable getMarker(int stateBitset)
	{
		Drawable marker = null;

		switch (model.getIconType())
		{
		case WEATHER:
			marker = weatherIcon();
			break;

		case WIND:
			marker = windIcon();
			break;

		case WIND_GUST:
			marker = windGustIcon();
			break;

		case UV:
			marker = uvIcon();
			break;

		case TEMPERATURE:
			marker = temperatureIcon();
			break;

		case PRECIPITATION_PROBABILITY:
			marker = precipitationIcon();
			break;

		case FEEL_LIKE_TEMPERATURE:
			marker = feelsLikeIcon();
			break;

		// Any icon type not matched above raises ServiceException, so each new type needs its own
		// case and helper.
		default:
			throw new ServiceException("Unnexpected icon type:" + model.getIconType());
		}

		return marker;
	}

	private Drawable weatherIcon()
	{
		Drawable marker;
		MOTownWeather weather = forecast.getWeather().getWeather();
		if (weather != null)
		{
			// Uses the small image resource id carried by the weather value.
			marker = WeatherTileOverlay.boundCenterDrawable(context.getResources().getDrawable(weather.getResourceSmall()));
		}
		else
		{
			Ln.i("Weather info not available from forecast");
			marker = WeatherTileOverlay.boundCenterDrawable(context.getResources().getDrawable(cat.joanpujol.eltemps.android.uk.R.drawable.unavailable));
		}
		return marker;
	}

	private Drawable windIcon()
	{
		Drawable marker;
		MOTownWindDirection windDirection = forecast.getWeather().getWindDirection();
		Double windSpeed = forecast.getWeather().getWindSpeed();
		if (windSpeed != null)
		{
			// Only the speed decides availability; the direction is handed to WindDrawable as
			// read.
			marker = WeatherTileOverlay.boundCenterDrawable(new WindDrawable(context.getResources(), windSpeed, windDirection));
		}
		else
		{
			Ln.i("Wind info not available from forecast");
			marker = WeatherTileOverlay.boundCenterDrawable(context.getResources().getDrawable(cat.joanpujol.eltemps.android.uk.R.drawable.unavailable));
		}
		return marker;
	}

	private Drawable windGustIcon()
	{
		Drawable marker;
		Double windGust = forecast.getWeather().getWindGust();
		if (windGust != null)
		{
			// The gust value alone is passed to TemperatureDrawable; no direction is involved.
			marker = WeatherTileOverlay.boundCenterDrawable(new TemperatureDrawable(context.getResources(), windGust));
		}
		else
		{
			Ln.i("Wind gust info not available from forecast");
			marker = WeatherTileOverlay.boundCenterDrawable(context.getResources().getDrawable(cat.joanpujol.eltemps.android.uk.R.drawable.unavailable));
		}
		return marker;
	}

	private Drawable uvIcon()
	{
		Drawable marker;
		Integer uvIndex = forecast.getWeather().getUvIndex();
		if (uvIndex != null)
		{
			// The UV index is an Integer, unlike the other values, and is passed to
			// ResourceIconDrawable.
			marker = WeatherTileOverlay.boundCenterDrawable(new ResourceIconDrawable(context.getResources(), uvIndex));
		}
		else
		{
			Ln.i("UV index info not available from forecast");
			marker = WeatherTileOverlay.boundCenterDrawable(context.getResources().getDrawable(cat.joanpujol.eltemps.android.uk.R.drawable.unavailable));
		}
		return marker;
	}

	private Drawable temperatureIcon()
	{
		Drawable marker;
		Double temperature = forecast.getWeather().getTemperature();
		if (temperature != null)
		{
			// Temperature and feels-like temperature both use OutlinedBadgeDrawable, so on the map
			// they differ only by value.
			marker = WeatherTileOverlay.boundCenterDrawable(new OutlinedBadgeDrawable(context.getResources(), temperature));
		}
		else
		{
			Ln.i("Temperature info not available from forecast");
			marker = WeatherTileOverlay.boundCenterDrawable(context.getResources().getDrawable(cat.joanpujol.eltemps.android.uk.R.drawable.unavailable));
		}
		return marker;
	}

	private Drawable precipitationIcon()
	{
		Drawable marker;
		Double precipitationProbability = forecast.getWeather().getPrecipitationProbability();
		if (precipitationProbability != null)
		{
			// The probability goes to PercentBadgeDrawable as read, with no scaling here.
			marker = WeatherTileOverlay.boundCenterDrawable(new PercentBadgeDrawable(context.getResources(), precipitationProbability));
		}
		else
		{
			Ln.i("Precipitation probability info not available from forecast");
			marker = WeatherTileOverlay.boundCenterDrawable(context.getResources().getDrawable(cat.joanpujol.eltemps.android.uk.R.drawable.unavailable));
		}
		return marker;
	}

	private Drawable feelsLikeIcon()
	{
		Drawable marker;
		Double feelsLikeTemperature = forecast.getWeather().getFeelsLikeTemperature();
		if (feelsLikeTemperature != null)
		{
			marker = WeatherTileOverlay.boundCenterDrawable(new OutlinedBadgeDrawable(context.getResources(), feelsLikeTemperature));
		}
		else
		{
			Ln.i("Feel like temperature info not available from forecast");
			marker = WeatherTileOverlay.boundCenterDrawable(context.getResources().getDrawable(cat.joanpujol.eltemps.android.uk.R.drawable.unavailable));
		}
		return marker;
	}

	@Override
	public final String toString()
	{
		// Logged when the item cache removes entries, so it names both the tile and the point.
		return "MOIconTileOverlayItem [containedIn=" + tile + ", mPoint=" + mPoint + "]";
	}
}
