/*
 * Holds the texts and icon address for the summary widget, filled by a parser and read by
 * buildSummaryViews. That builder shows the title, temperature, description, pressure,
 * precipitation and icon.
 */
package cat.joanpujol.android.widget;

public class ForecastSummary
{
	/**
	 * Text values are put into their views unchanged, with no HTML parsing.
	 */
	private String title;
	private String temperature;
	private String description;
	private String pressure;
	private String wind;
	private String precipitation;

	/**
	 * Parsed into an image Uri only when not null; a null keeps the layout's default image.
	 */
	private String iconUrl;
	private String bannerUrl;

	public final String getDescription()
	{
		return description;
	}

	public final void setDescription(final String description)
	{
		this.description = description;
	}

	public final String getPrecipitation()
	{
		return precipitation;
	}

	public final void setPrecipitation(final String precipitation)
	{
		this.precipitation = precipitation;
	}

	public final String getPressure()
	{
		return pressure;
	}

	public final void setPressure(final String pressure)
	{
		this.pressure = pressure;
	}

	public final String getTitle()
	{
		return title;
	}

	public final void setTitle(final String title)
	{
		this.title = title;
	}

	public final String getWind()
	{
		return wind;
	}

	public final void setWind(final String wind)
	{
		this.wind = wind;
	}

	public final String getIconUrl()
	{
		return iconUrl;
	}

	public final void setIconUrl(final String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	public final String getTemperature()
	{
		return temperature;
	}

	public final void setTemperature(final String temperature)
	{
		this.temperature = temperature;
	}

	public final void setBannerUrl(final String bannerUrl)
	{
		this.bannerUrl = bannerUrl;
	}
}
