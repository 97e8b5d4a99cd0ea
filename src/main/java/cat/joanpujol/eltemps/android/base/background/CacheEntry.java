/*
 * Holds one task's cached result and its widget as a mutable bean. Fields start null, and a null
 * data field is what makes ResultCache.hasData report no data for the task.
 */
package cat.joanpujol.eltemps.android.base.background;

import cat.joanpujol.android.widget.PredictionWidgetData;

/**
 * Stores data and widget for a taskId
 */
final class CacheEntry {
    private PredictionWidgetData widget;
    private Object data;

    @SuppressWarnings({"UnusedDeclaration"})
    private Long timestamp;

    public PredictionWidgetData getWidget() {
        return widget;
    }

    public void setWidget(PredictionWidgetData widget) {
        this.widget = widget;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * ResultCache.putData sets this to the current wall-clock milliseconds each time it stores
     * data.
     */
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
