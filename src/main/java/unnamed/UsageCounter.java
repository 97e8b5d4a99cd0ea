package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts how many times something was used. Counts are kept in preferences, so they persist
 * across runs.
 */
public final class UsageCounter {

    private final SharedPreferences prefs;

    public UsageCounter(Context context) {
        this.prefs = context.getSharedPreferences("usage_counters", Context.MODE_PRIVATE);
    }

    public final synchronized void increment(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, getCount(key) + 1);
        editor.commit();
    }

    public final int getCount(String key) {
        return prefs.getInt(key, 0);
    }
}
