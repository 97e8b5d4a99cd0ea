/*
 * Describes one widget kind: the activity to open, its layout, the configure activity, optional
 * title, icon and summary resource ids, and whether the kind is enabled.
 */
package cat.joanpujol.android.widget;

import android.app.Activity;

public final class WidgetConfig
{
	private Class<? extends Activity> activityClass;
	/**
	 * Primitive, so it is 0 until set, while the three resource id fields are boxed and stay null
	 * when unset.
	 */
	private int layoutId;
	private Class<? extends Activity> configureClass;
	private Integer titleResId;
	private Integer iconResId;
	private Integer summaryResId;
	/**
	 * Starts true; disable turns it off and nothing in this class turns it back on.
	 */
	private boolean enabled = true;

	public final Class<? extends Activity> getActivityClass()
	{
		return activityClass;
	}

	public final void setActivityClass(final Class<? extends Activity> activityClass)
	{
		this.activityClass = activityClass;
	}

	public final int getLayoutId()
	{
		return layoutId;
	}

	public final void setLayoutId(final int layoutId)
	{
		this.layoutId = layoutId;
	}

	public final Class<? extends Activity> getConfigureClass()
	{
		return configureClass;
	}

	public final void setConfigureClass(final Class<? extends Activity> configureClass)
	{
		this.configureClass = configureClass;
	}

	public final Integer getTitleResId()
	{
		return titleResId;
	}

	public final void setTitleResId(final Integer titleResId)
	{
		this.titleResId = titleResId;
	}

	public final boolean getEnabled()
	{
		return enabled;
	}

	public final void disable()
	{
		enabled = false;
	}

	public final Integer getIconResId()
	{
		return iconResId;
	}

	public final void setIconResId(final Integer iconResId)
	{
		this.iconResId = iconResId;
	}

	public final Integer getSummaryResId()
	{
		return summaryResId;
	}

	public final void setSummaryResId(final Integer summaryResId)
	{
		this.summaryResId = summaryResId;
	}
}
