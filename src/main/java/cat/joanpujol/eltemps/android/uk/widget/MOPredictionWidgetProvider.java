/*
 * Base provider for the Met Office widgets; when a widget is deleted, it removes that widget's
 * cached prediction from the FileCache.
 */
package cat.joanpujol.eltemps.android.uk.widget;

import android.content.Context;

import cat.joanpujol.android.widget.BaseWidgetProvider;
import cat.joanpujol.android.widget.PredictionWidgetData;

import roboguice.RoboGuice;

import unnamed.FileCache;

/**
 * Base widget provider.
 * @see MOPredictionWidgetConfigure
 */
public class MOPredictionWidgetProvider extends BaseWidgetProvider {

    @Override
    protected final void onWidgetDeleted(int appWidgetId, Context context) {
        // FileCache comes from the RoboGuice injector for the given context. The cache key is
        // derived from the widget id by PredictionWidgetData.toPredictionKey.
        RoboGuice.getInjector(context).getInstance(FileCache.class).delete(PredictionWidgetData.toPredictionKey(appWidgetId));
    }
}
