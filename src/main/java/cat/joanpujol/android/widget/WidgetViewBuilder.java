/*
 * Turns parsed weather data and per-widget settings into RemoteViews for the home screen widgets.
 * Subclasses name their widget kind with getConfig, convert raw data into a model object with
 * parseData, and render it with buildViews, typically through one of the static builders here for
 * the hourly forecast, summary and clock layouts. Each builder fills a fresh RemoteViews, shows
 * the content area, hides the empty placeholder, then applies the background chosen in the widget
 * data. The Android context comes from Guice field injection, so it is null until the instance has
 * been injected.
 */
package cat.joanpujol.android.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import cat.joanpujol.eltemps.android.base.Drawables;
import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.ResourceIds;

import com.google.inject.Inject;

import java.util.Calendar;

import unnamed.DateUtils2;
import unnamed.ResolutionException;
import unnamed.StringUtils;
import unnamed.WidgetIntents;

public abstract class WidgetViewBuilder
{
	@Inject
	private Context context;

	public abstract WidgetConfig getConfig();
	/**
	 * Produces the model object that buildViews later receives, such as an HourlyForecast,
	 * ForecastSummary or ClockWidgetData.
	 */
	public abstract Object parseData(PredictionWidgetData widgetData, Object data)
			throws ResolutionException;
	public abstract RemoteViews buildViews(Object data, PredictionWidgetData widgetData);

	protected Context getContext()
	{
		return context;
	}

	/**
	 * Returns the last update time as hour and minute only when it is less than a day old, and an
	 * empty string when it is older or was never set. For example, an update 23 hours ago is
	 * formatted, while one 25 hours ago gives an empty text.
	 */
	protected static String formatTime(final PredictionWidgetData widgetData)
	{
		String result = "";
		final Long lastUpdated = widgetData.getLastUpdated();
		if (lastUpdated != null)
		{
			// An update time in the future gives a negative difference and is still formatted.
			if (System.currentTimeMillis() - lastUpdated < DateUtils.DAY_IN_MILLIS)
			{
				final Calendar calendar = Calendar.getInstance();
				calendar.setTimeInMillis(lastUpdated);
				result = DateUtils2.formatHourMinute(calendar);
			}
		}
		return result;
	}

	/**
	 * Returns null when data is null, so the caller must handle a missing view; otherwise data
	 * must be an HourlyForecast or the cast throws.
	 */
	public static RemoteViews buildForecastViews(final Object data, final PredictionWidgetData widgetData, final
	Context context)
	{
		RemoteViews views = null;
		if (data != null)
		{
			final HourlyForecast hourlyData = (HourlyForecast) data;

			// update the widget view
			views = new RemoteViews(context.getPackageName(), LayoutResources.forecast_widget);
			views.setTextViewText(ResourceIds.forecast_title, hourlyData.getTitle());
			views.setTextViewText(ResourceIds.forecast_time1, parseHtml(hourlyData.getTime1()));
			views.setTextViewText(ResourceIds.forecast_time2, parseHtml(hourlyData.getTime2()));
			views.setTextViewText(ResourceIds.forecast_subtitle, hourlyData.getSubtitle());
			// Icons are set only when present; a missing one keeps the layout's image.
			if (hourlyData.getIcon1() != null)
			{
				views.setImageViewUri(ResourceIds.forecast_icon1, Uri.parse(hourlyData.getIcon1()));
			}
			if (hourlyData.getIcon2() != null)
			{
				views.setImageViewUri(ResourceIds.forecast_icon2, Uri.parse(hourlyData.getIcon2()));
			}
			views.setTextViewText(ResourceIds.forecast_time3, parseHtml(hourlyData.getTime3()));
			views.setTextViewText(ResourceIds.forecast_value1, hourlyData.getValue1());
			if (hourlyData.getIcon3() != null)
			{
				views.setImageViewUri(ResourceIds.forecast_icon3, Uri.parse(hourlyData.getIcon3()));
			}
			views.setTextViewText(ResourceIds.forecast_time4, parseHtml(hourlyData.getTime4()));
			views.setTextViewText(ResourceIds.forecast_value2, hourlyData.getValue2());
			if (hourlyData.getIcon4() != null)
			{
				views.setImageViewUri(ResourceIds.forecast_icon4, Uri.parse(hourlyData.getIcon4()));
			}
			views.setTextViewText(ResourceIds.forecast_time5, parseHtml(hourlyData.getTime5()));
			views.setTextViewText(ResourceIds.forecast_value3, hourlyData.getValue3());
			if (hourlyData.getIcon5() != null)
			{
				views.setImageViewUri(ResourceIds.forecast_icon5, Uri.parse(hourlyData.getIcon5()));
			}
			views.setTextViewText(ResourceIds.forecast_time6, parseHtml(hourlyData.getTime6()));
			views.setTextViewText(ResourceIds.forecast_value4, hourlyData.getValue4());
			// Content is made visible and the empty placeholder hidden only on this path, which
			// has data.
			views.setViewVisibility(ResourceIds.forecast_content, View.VISIBLE);
			views.setViewVisibility(ResourceIds.forecast_empty, View.GONE);

			applyBackground(views, ResourceIds.forecast_root, widgetData);
		}
		return views;
	}

	/**
	 * Same contract as buildForecastViews: null data gives null views, and otherwise data must be
	 * a ForecastSummary.
	 */
	protected static RemoteViews buildSummaryViews(final Object data, final PredictionWidgetData widgetData, final
	Context context)
	{
		RemoteViews views = null;
		if (data != null)
		{
			final ForecastSummary summaryData = (ForecastSummary) data;

			// update the widget view
			views = new RemoteViews(context.getPackageName(), LayoutResources.summary_widget);
			views.setTextViewText(ResourceIds.summary_title, summaryData.getTitle());
			if (summaryData.getIconUrl() != null)
			{
				views.setImageViewUri(ResourceIds.summary_icon, Uri.parse(summaryData.getIconUrl()));
			}
			views.setTextViewText(ResourceIds.summary_description, summaryData.getDescription());
			views.setTextViewText(ResourceIds.summary_precipitation, summaryData.getPrecipitation());
			views.setTextViewText(ResourceIds.summary_pressure, summaryData.getPressure());
			views.setTextViewText(ResourceIds.summary_temperature, summaryData.getTemperature());

			views.setViewVisibility(ResourceIds.summary_content, View.VISIBLE);
			views.setViewVisibility(ResourceIds.summary_empty, View.GONE);

			applyBackground(views, ResourceIds.summary_root, widgetData);
		}
		return views;
	}

	/**
	 * Unlike the other builders this always returns views: the time, date and click targets come
	 * from the current clock, and the weather rows are filled only when data is not null.
	 */
	public static RemoteViews buildClockViews(final Object data, final PredictionWidgetData widgetData, final
	Context context)
	{
		// Data object can be null
		final ClockWidgetData clockData = (ClockWidgetData) data;

		// Update widget view
		final RemoteViews views = new RemoteViews(context.getPackageName(), LayoutResources.clock_widget);

		// set AM/PM/Hour/Minutes
		final Calendar calendar = Calendar.getInstance();
		final int hour;
		// getUse24hTimeformat turns a null into true, so this unboxing never meets null.
		if (widgetData.getUse24hTimeformat())
		{
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			views.setViewVisibility(ResourceIds.clock_am_pm, View.GONE);
		}
		else
		{
			views.setViewVisibility(ResourceIds.clock_am_pm, View.VISIBLE);
			final int amPmInt = calendar.get(Calendar.AM_PM);
			if (amPmInt == Calendar.PM)
			{
				views.setTextViewText(ResourceIds.clock_am_pm, "PM");
			}
			else
			{
				views.setTextViewText(ResourceIds.clock_am_pm, "AM");
			}
			// Calendar.HOUR runs from 0 to 11, so 0 is shown as 12: at 00:30 the widget reads 12
			// with AM, and at 12:15 it reads 12 with PM.
			int hour2 = calendar.get(Calendar.HOUR);
			if (hour2 == 0)
			{
				hour2 = 12;
			}
			hour = hour2;
		}
		views.setTextViewText(ResourceIds.clock_hour, hour + "");

		// Minutes are padded to two digits, so 5 becomes 05 while 42 stays 42.
		final String minute = "" + calendar.get(Calendar.MINUTE);
		final String minuteText = (minute.length() == 1) ? "0" + minute : minute;
		views.setTextViewText(ResourceIds.clock_minute, minuteText);

		// Set day of week, and current date
		views.setTextViewText(ResourceIds.clock_date, getCurrentDate());

		bindClickIntents(views, context);

		// Show report data when available
		if (clockData != null)
		{
			// The pressure and high rows are hidden when their text is null, while the other texts
			// are set even when null.
			if (clockData.getPressureText() != null)
			{
				views.setTextViewText(ResourceIds.clock_pressure, clockData.getPressureText());
				views.setViewVisibility(ResourceIds.clock_pressure_row, View.VISIBLE);
			}
			else
			{
				views.setViewVisibility(ResourceIds.clock_pressure_row, View.GONE);
			}
			if (clockData.getHighText() != null)
			{
				views.setTextViewText(ResourceIds.clock_high, clockData.getHighText());
				views.setViewVisibility(ResourceIds.clock_high_row, View.VISIBLE);
			}
			else
			{
				views.setViewVisibility(ResourceIds.clock_high_row, View.GONE);
			}
			views.setTextViewText(ResourceIds.clock_wind, clockData.getWindText());
			views.setTextViewText(ResourceIds.clock_temperature, clockData.getTemperatureText());
			views.setTextViewText(ResourceIds.clock_description, clockData.getDescription());

			if (clockData.getIconUrl() != null)
			{
				views.setImageViewUri(ResourceIds.clock_icon, Uri.parse(clockData.getIconUrl()));
			}

			views.setTextViewText(ResourceIds.clock_humidity, clockData.getHumidityText());
			views.setTextViewText(ResourceIds.clock_low, clockData.getLowText());
		}

		// Shown even with null data, so the clock part stays visible without a weather report.
		views.setViewVisibility(ResourceIds.clock_content, View.VISIBLE);
		views.setViewVisibility(ResourceIds.clock_empty, View.GONE);

		applyBackground(views, ResourceIds.clock_root, widgetData);

		return views;
	}

	private static String getCurrentDate()
	{
		// The pattern gives the abbreviated weekday, a two-digit day and the abbreviated month,
		// formatted for the current calendar instant.
		return StringUtils.capitalize(DateFormat.format("E dd MMM", Calendar.getInstance()).toString());
	}

	private static void bindClickIntents(final RemoteViews views, final Context context)
	{
		// When an intent exists, the same one is bound to both the time panel and the weather
		// panel; with none, no click handler is set.
		if (WidgetIntents.getClockClickIntent(context) != null)
		{
			views.setOnClickPendingIntent(ResourceIds.clock_time_panel, WidgetIntents.getClockClickIntent(context));
			views.setOnClickPendingIntent(ResourceIds.clock_weather_panel, WidgetIntents.getClockClickIntent(context));
		}
	}

	/**
	 * Picks a background drawable from the style and transparency strings. Dark accepts 0, 25, 50,
	 * 75 and 100, light accepts 0, 25, 50 and 75, and 0 maps to no background for both. Any other
	 * combination, or an SDK level below Froyo, leaves the layout's background in place; for
	 * example, dark with 50 gives the dark 50 drawable.
	 */
	private static void applyBackground(final RemoteViews views, final int controlId, final PredictionWidgetData
			widgetData)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
		{
			if ("dark".equals(widgetData.getBackgroundStyle()))
			{
				if ("0".equals(widgetData.getBackgroundTransparency()))
				{
					views.setInt(controlId, "setBackgroundResource", Drawables.bg_none);
				}
				else if ("25".equals(widgetData.getBackgroundTransparency()))
				{
					views.setInt(controlId, "setBackgroundResource", Drawables.bg_dark_25);
				}
				else if ("50".equals(widgetData.getBackgroundTransparency()))
				{
					views.setInt(controlId, "setBackgroundResource", Drawables.bg_dark_50);
				}
				else if ("75".equals(widgetData.getBackgroundTransparency()))
				{
					views.setInt(controlId, "setBackgroundResource", Drawables.bg_dark_75);
				}
				else if ("100".equals(widgetData.getBackgroundTransparency()))
				{
					views.setInt(controlId, "setBackgroundResource", Drawables.bg_dark_100);
				}
			}
			else if ("light".equals(widgetData.getBackgroundStyle()))
			{
				if ("0".equals(widgetData.getBackgroundTransparency()))
				{
					views.setInt(controlId, "setBackgroundResource", Drawables.bg_none);
				}
				else if ("25".equals(widgetData.getBackgroundTransparency()))
				{
					views.setInt(controlId, "setBackgroundResource", Drawables.bg_light_25);
				}
				else if ("50".equals(widgetData.getBackgroundTransparency()))
				{
					views.setInt(controlId, "setBackgroundResource", Drawables.bg_light_50);
				}
				else if ("75".equals(widgetData.getBackgroundTransparency()))
				{
					views.setInt(controlId, "setBackgroundResource", Drawables.bg_light_75);
				}
			}
		}
	}

	/**
	 * Null stays null and an empty string is returned as it is, skipping Html.fromHtml; any other
	 * text is parsed into styled text.
	 */
	private static CharSequence parseHtml(final String html)
	{
		CharSequence result;
		if (html == null)
		{
			result = null;
		}
		else if (html.length() == 0)
		{
			result = html;
		}
		else
		{
			result = Html.fromHtml(html);
		}
		return result;
	}
}
