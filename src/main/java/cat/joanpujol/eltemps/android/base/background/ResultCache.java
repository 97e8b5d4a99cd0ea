package cat.joanpujol.eltemps.android.base.background;

import cat.joanpujol.android.widget.PredictionWidgetData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keyed by task id. One entry holds both result and widget, which may be stored at different
 * times. The map is a plain HashMap with no synchronization.
 */
final class ResultCache {
    private Map<Integer, CacheEntry> cache = new HashMap<Integer, CacheEntry>();

    public boolean hasData(Integer taskId) {
        CacheEntry e = cache.get(taskId);
        // An entry created only by putWidget has no data, so it does not count.
        return e != null && e.getData() != null;
    }

    /** Retrieve entry or create and return it if not exists */
    private CacheEntry getOrCreateEntry(Integer taskId) {
        CacheEntry e = cache.get(taskId);

        if (e == null) {
            e = new CacheEntry();
            cache.put(taskId, e);
        }

        return e;
    }

    public PredictionWidgetData getWidget(Integer taskId) {
        CacheEntry e = cache.get(taskId);
        return e != null ? e.getWidget() : null;
    }

    /** Retrieve cached result for task id or null if doesn't has data for that id */
    public Object getData(Integer taskId) {
        CacheEntry e = cache.get(taskId);
        return e != null ? e.getData() : null;
    }

    /** Store result in cache */
    public void putData(Integer taskId, Object data) {
        CacheEntry e = getOrCreateEntry(taskId);
        // The timestamp is refreshed on every call, even when data is null, which leaves hasData
        // false.
        e.setTimestamp(Long.valueOf(System.currentTimeMillis()));
        e.setData(data);
    }

    public void putWidget(Integer taskId, PredictionWidgetData widget) {
        CacheEntry e = getOrCreateEntry(taskId);
        e.setWidget(widget);
    }
}
