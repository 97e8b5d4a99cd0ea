/*
 * Keeps one widget's settings and update state: which widget and type it is, the town and
 * observation keys it shows, the source, coordinates, display options, background choice and the
 * time of the last update. Callers copy it with copy or clone, compare the settings that affect
 * content with sameAs, and derive storage keys from the widget id. By default the current-location
 * flag is false and the 24-hour format is true, and the 24-hour getter keeps reporting true even
 * after a null is set.
 */
package cat.joanpujol.android.widget;

import unnamed.ComparableUtils;
import unnamed.StringAccumulator;

/**
 * Model a widget prediction data including user preferences and prediction data
 */
public class PredictionWidgetData
{
	/**
	 * Boxed, so it can be null until set; getWidgetKey needs it to be non-null.
	 */
	private Integer widgetId;
	private String widgetType;
	private String widgetSubType;
	private String displayName;
	private String townKey;
	/**
	 * Up to three observation keys are stored, but only the first takes part in sameAs.
	 */
	private String observationKey;
	private String observationKey2;
	private String observationKey3;
	private String source;
	/**
	 * Only read through the private getter that copy uses.
	 */
	private Integer versionCreated;
	/**
	 * Milliseconds since the epoch, compared against the current time by formatTime in the view
	 * builder; null means never updated and gives an empty time text.
	 */
	private Long lastUpdated;
	/**
	 * Coordinates are kept as strings and are not parsed here.
	 */
	private String latitude;
	private String longitude;
	private String showMode;
	private String theme;
	/**
	 * Defaults to false; the setter accepts null and the getter returns it unchanged.
	 */
	private Boolean useCurrentLocationFlag = Boolean.FALSE;
	/**
	 * Defaults to true; a null set later is read back as true by getUse24hTimeformat but printed
	 * as null by toString.
	 */
	private Boolean use24hTimeformat = Boolean.TRUE;
	/**
	 * Matched by applyBackground against dark and light, with the transparency being one of the
	 * strings 0, 25, 50, 75 or 100; other values leave the background unchanged.
	 */
	private String backgroundStyle;
	private String backgroundTransparency;

	/**
	 * Delegates to copy instead of Object.clone, so no Cloneable check applies and the result is a
	 * field-by-field copy holding the same String and boxed references.
	 */
	@Override
	protected Object clone()
	{
		return copy();
	}

	public final Integer getWidgetId()
	{
		return widgetId;
	}

	public final void setWidgetId(final Integer widgetId)
	{
		this.widgetId = widgetId;
	}

	public final String getDisplayName()
	{
		return displayName;
	}

	public final void setDisplayName(final String displayName)
	{
		this.displayName = displayName;
	}

	public final String getTownKey()
	{
		return townKey;
	}

	public final void setTownKey(final String townKey)
	{
		this.townKey = townKey;
	}

	public final String getSource()
	{
		return source;
	}

	public final void setSource(final String source)
	{
		this.source = source;
	}

	public final String getWidgetType()
	{
		return widgetType;
	}

	public final void setWidgetType(final String widgetType)
	{
		this.widgetType = widgetType;
	}

	/**
	 * Delegates to toPredictionKey, so the widget id must be set first.
	 */
	public final String getWidgetKey()
	{
		return toPredictionKey(widgetId);
	}

	public final void setTheme(final String theme)
	{
		this.theme = theme;
	}

	public final Boolean getUseCurrentLocation()
	{
		return useCurrentLocationFlag;
	}

	public final void setUseCurrentLocation(final Boolean useCurrentLocation)
	{
		this.useCurrentLocationFlag = useCurrentLocation;
	}

	public final String getWidgetSubType()
	{
		return widgetSubType;
	}

	public final void setWidgetSubType(final String widgetSubType)
	{
		this.widgetSubType = widgetSubType;
	}

	public final void setShowMode(final String showMode)
	{
		this.showMode = showMode;
	}

	public final String getTheme()
	{
		return theme;
	}

	public final String getShowMode()
	{
		return showMode;
	}

	public final void setObservationKey(final String observationKey)
	{
		this.observationKey = observationKey;
	}

	public final String getObservationKey()
	{
		return observationKey;
	}

	public final void setLatitude(final String latitude)
	{
		this.latitude = latitude;
	}

	public final String getLatitude()
	{
		return latitude;
	}

	public final void setLongitude(final String longitude)
	{
		this.longitude = longitude;
	}

	public final String getLongitude()
	{
		return longitude;
	}

	public final void setBackgroundStyle(final String backgroundStyle)
	{
		this.backgroundStyle = backgroundStyle;
	}

	public final String getBackgroundStyle()
	{
		return backgroundStyle;
	}

	public final void setBackgroundTransparency(final String backgroundTransparency)
	{
		this.backgroundTransparency = backgroundTransparency;
	}

	public final String getBackgroundTransparency()
	{
		return backgroundTransparency;
	}

	public final void setObservationKey2(final String observationKey2)
	{
		this.observationKey2 = observationKey2;
	}

	public final void setObservationKey3(final String observationKey3)
	{
		this.observationKey3 = observationKey3;
	}

	public static String toPredictionKey(final Integer appWidgetId)
	{
		// The assert checks the id only when assertions are enabled; otherwise a null id goes on
		// to the accumulator.
		assert appWidgetId != null;
		// Builds the key from the prefix wprediction followed by the id; toPredictionDisplayKey
		// uses the longer prefix wpredictiondisp, so the two keys for one widget differ.
		return new StringAccumulator().append("wprediction").append(appWidgetId).build();
	}

	public static String toPredictionDisplayKey(final Integer appWidgetId)
	{
		assert appWidgetId != null;
		return new StringAccumulator().append("wpredictiondisp").append(appWidgetId).build();
	}

	public final Long getLastUpdated()
	{
		return lastUpdated;
	}

	public final void setLastUpdated(final Long lastUpdated)
	{
		this.lastUpdated = lastUpdated;
	}

	public final Boolean getUse24hTimeformat()
	{
		// A null field reads as true, so callers can unbox the result without a null check;
		// buildClockViews relies on this in its if condition.
		return use24hTimeformat == null ? Boolean.TRUE : use24hTimeformat;
	}

	public final void setUse24hTimeformat(final Boolean use24hTimeformat)
	{
		this.use24hTimeformat = use24hTimeformat;
	}

	public final String getObservationKey2()
	{
		return observationKey2;
	}

	public final String getObservationKey3()
	{
		return observationKey3;
	}

	/**
	 * Private, since versionCreated is only read when copying.
	 */
	private Integer getVersionCreated()
	{
		return versionCreated;
	}

	public final void setVersionCreated(final Integer versionCreated)
	{
		this.versionCreated = versionCreated;
	}

	/**
	 * Copies field references into a new instance, including observationKey2, observationKey3 and
	 * the current-location flag. A null use24hTimeformat is copied as true through its getter.
	 */
	protected final PredictionWidgetData copy()
	{
		final PredictionWidgetData widgetData = new PredictionWidgetData();
		widgetData.setBackgroundStyle(getBackgroundStyle());
		widgetData.setBackgroundTransparency(getBackgroundTransparency());
		widgetData.setDisplayName(getDisplayName());
		widgetData.setLastUpdated(getLastUpdated());
		widgetData.setLatitude(getLatitude());
		widgetData.setLongitude(getLongitude());
		widgetData.setObservationKey(getObservationKey());
		widgetData.setObservationKey2(getObservationKey2());
		widgetData.setObservationKey3(getObservationKey3());
		widgetData.setUseCurrentLocation(getUseCurrentLocation());
		widgetData.setShowMode(getShowMode());
		widgetData.setSource(getSource());
		widgetData.setTheme(getTheme());
		widgetData.setTownKey(getTownKey());
		widgetData.setUse24hTimeformat(getUse24hTimeformat());
		widgetData.setVersionCreated(getVersionCreated());
		widgetData.setWidgetId(getWidgetId());
		widgetData.setWidgetSubType(getWidgetSubType());
		widgetData.setWidgetType(getWidgetType());
		return widgetData;
	}

	/**
	 * Two instances count as the same when observation key, show mode, source, theme, town key,
	 * subtype and type all match. Widget id, display name, coordinates, the second and third
	 * observation keys, both flags, the background and the update time are ignored. other must not
	 * be null, since its getters are called directly.
	 */
	public final boolean sameAs(final PredictionWidgetData other)
	{
		return ComparableUtils.equal(other.getObservationKey(), getObservationKey())
				&& ComparableUtils.equal(other.getShowMode(), getShowMode())
				&& ComparableUtils.equal(other.getSource(), getSource())
				&& ComparableUtils.equal(other.getTheme(), getTheme())
				&& ComparableUtils.equal(other.getTownKey(), getTownKey())
				&& ComparableUtils.equal(other.getWidgetSubType(), getWidgetSubType())
				&& ComparableUtils.equal(other.getWidgetType(), getWidgetType());

	}

	@Override
	public String toString()
	{
		// Prints the raw use24hTimeformat field, so a null shows here even though its getter
		// reports true.
		return "PredictionWidgetData [widgetId=" + widgetId + ", widgetType=" + widgetType + ", widgetSubType="
				+ widgetSubType + ", displayName=" + displayName + ", townKey=" + townKey + ", observationKey="
				+ observationKey + ", observationKey2=" + observationKey2 + ", observationKey3=" + observationKey3
				+ ", source=" + source + ", versionCreated=" + versionCreated + ", lastUpdated=" + lastUpdated
				+ ", latitude=" + latitude + ", longitude=" + longitude + ", showMode=" + showMode + ", theme=" + theme
				+ ", useCurrentLocation=" + useCurrentLocationFlag + ", use24hTimeformat=" + use24hTimeformat
				+ ", backgroundStyle=" + backgroundStyle + ", backgroundTransparency=" + backgroundTransparency + "]";
	}

}
