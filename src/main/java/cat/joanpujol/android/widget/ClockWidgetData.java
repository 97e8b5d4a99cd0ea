/*
 * Holds the preformatted weather texts and icon address that buildClockViews shows under the
 * clock. Every value is a plain string set by the parser, with no checks or defaults, so each
 * starts as null.
 */
package cat.joanpujol.android.widget;

public class ClockWidgetData
{
	public final String getTemperatureText()
	{
		return temperatureText;
	}

	public final void setTemperatureText(final String temperatureText)
	{
		this.temperatureText = temperatureText;
	}

	public final String getWindText()
	{
		return windText;
	}

	public final void setWindText(final String windText)
	{
		this.windText = windText;
	}

	public final String getHumidityText()
	{
		return humidityText;
	}

	public final void setHumidityText(final String humidityText)
	{
		this.humidityText = humidityText;
	}

	public final String getPressureText()
	{
		return pressureText;
	}

	public final void setPressureText(final String pressureText)
	{
		this.pressureText = pressureText;
	}

	public final String getHighText()
	{
		return highText;
	}

	public final void setHighText(final String highText)
	{
		this.highText = highText;
	}

	public final String getLowText()
	{
		return lowText;
	}

	public final void setLowText(final String lowText)
	{
		this.lowText = lowText;
	}

	public final String getDescription()
	{
		return description;
	}

	public final void setDescription(final String description)
	{
		this.description = description;
	}

	public final String getIconUrl()
	{
		return iconUrl;
	}

	public final void setIconUrl(final String iconUrl)
	{
		this.iconUrl = iconUrl;
	}

	/**
	 * For the pressure and high texts, a null hides the whole row in the clock view; the other
	 * texts are set as they are, null included.
	 */
	private String temperatureText;
	private String windText;
	private String humidityText;
	private String pressureText;
	private String highText;
	private String lowText;
	private String description;
	/**
	 * Parsed as a Uri for the clock icon only when not null; otherwise the layout's own image
	 * stays.
	 */
	private String iconUrl;
}
