/*
 * Holds one hourly forecast as numbered slots for the forecast widget: a title and subtitle, six
 * time labels, four values and five icon addresses. buildForecastViews binds each slot to a fixed
 * view id, so slot numbers are positions in the layout rather than list indexes. Adding a slot
 * therefore means adding a field, a view id and a binding.
 */
package cat.joanpujol.android.widget;

public class HourlyForecast
{
	/**
	 * Title and subtitle are shown as plain text, without HTML parsing.
	 */
	private String title;
	private String subtitle;

	/**
	 * Time labels may carry HTML markup: the view builder turns a non-empty label into styled
	 * text, keeps an empty one as it is and passes a null on.
	 */
	private String time1;
	private String time2;
	private String time3;
	private String time4;
	private String time5;
	private String time6;

	/**
	 * The builder sets value1 right after time3, value2 after time4, and so on up to value4 after
	 * time6; values are not parsed as HTML.
	 */
	private String value1;
	private String value2;
	private String value3;
	private String value4;

	/**
	 * Icon addresses are parsed as Uris, and a null icon is skipped, leaving that image as the
	 * layout defines it.
	 */
	private String icon1;
	private String icon2;
	private String icon3;
	private String icon4;
	private String icon5;


	public final String getTitle()
	{
		return title;
	}

	public final void setTitle(final String title)
	{
		this.title = title;
	}

	public final String getTime1()
	{
		return time1;
	}

	public final void setTime1(final String time1)
	{
		this.time1 = time1;
	}

	public final String getTime2()
	{
		return time2;
	}

	public final void setTime2(final String time2)
	{
		this.time2 = time2;
	}

	public final String getIcon1()
	{
		return icon1;
	}

	public final void setIcon1(final String icon1)
	{
		this.icon1 = icon1;
	}

	public final String getIcon2()
	{
		return icon2;
	}

	public final void setIcon2(final String icon2)
	{
		this.icon2 = icon2;
	}

	public final String getTime3()
	{
		return time3;
	}

	public final void setTime3(final String time3)
	{
		this.time3 = time3;
	}

	public final String getValue1()
	{
		return value1;
	}

	public final void setValue1(final String value1)
	{
		this.value1 = value1;
	}

	public final String getIcon3()
	{
		return icon3;
	}

	public final void setIcon3(final String icon3)
	{
		this.icon3 = icon3;
	}

	public final String getTime4()
	{
		return time4;
	}

	public final void setTime4(final String time4)
	{
		this.time4 = time4;
	}

	public final String getValue2()
	{
		return value2;
	}

	public final void setValue2(final String value2)
	{
		this.value2 = value2;
	}

	public final String getIcon4()
	{
		return icon4;
	}

	public final void setIcon4(final String icon4)
	{
		this.icon4 = icon4;
	}

	public final String getTime5()
	{
		return time5;
	}

	public final void setTime5(final String time5)
	{
		this.time5 = time5;
	}

	public final String getValue3()
	{
		return value3;
	}

	public final void setValue3(final String value3)
	{
		this.value3 = value3;
	}

	public final String getIcon5()
	{
		return icon5;
	}

	public final void setIcon5(final String icon5)
	{
		this.icon5 = icon5;
	}

	public final String getTime6()
	{
		return time6;
	}

	public final void setTime6(final String time6)
	{
		this.time6 = time6;
	}

	public final String getValue4()
	{
		return value4;
	}

	public final void setValue4(final String value4)
	{
		this.value4 = value4;
	}

	public final String getSubtitle()
	{
		return subtitle;
	}

	public final void setSubtitle(final String subtitle)
	{
		this.subtitle = subtitle;
	}
}
