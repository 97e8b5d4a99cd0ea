/*
 * Base widget provider that starts prediction work from system broadcasts. Unlocking the screen
 * schedules updates, any update request starts a global update for all widgets, and deleting
 * widgets calls a per-widget hook that subclasses implement.
 */
package cat.joanpujol.android.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;

import java.util.Arrays;

import unnamed.Logger;

public abstract class BaseWidgetProvider extends AppWidgetProvider
{
	@Override
	public void onReceive(final Context context, final Intent intent)
	{
		Logger.debug("AppWidgetProvider onReceive");

		final String action = intent.getAction();

		// The user-present broadcast is handled here and not passed on, so the superclass never
		// sees it.
		if (Intent.ACTION_USER_PRESENT.equals(action))
		{
			// if user activated their screen then update
			Logger.debug("User present. Scheduling update");
			BaseUpdatePredictionService.scheduleUpdates(context);
		}
		else
		{
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds)
	{
		Logger.info("AppWidgetProvider onUpdate. AppWidgetsIds=" + Arrays.toString(appWidgetIds));
		// The given ids are only logged; the update started here is global, not limited to these
		// widgets.
		BaseUpdatePredictionService.startGlobalUpdate(context);
	}

	@Override
	public void onDeleted(final Context context, final int[] appWidgetIds)
	{
		super.onDeleted(context, appWidgetIds);
		for (int i = 0; i < appWidgetIds.length; i++)
		{
			onWidgetDeleted(appWidgetIds[i], context);
		}
	}

	/**
	 * Called once for each deleted id, after the superclass deletion handling has run.
	 */
	protected abstract void onWidgetDeleted(int widgetId, Context context);
}
