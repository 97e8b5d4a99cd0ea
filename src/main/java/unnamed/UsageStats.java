package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Per-key usage facts kept in preferences: on how many different days the key was asked about,
 * and whether it has been registered (the thing it stands for has been done).
 */
public class UsageStats {

    private final SharedPreferences prefs;

    @Inject
    public UsageStats(Context context) {
        this.prefs = context.getSharedPreferences("usage_stats", 0);
    }

    public final boolean isRegistered(String key) {
        return prefs.getBoolean(key + "_registered", false);
    }

    public final synchronized void register(String key) {
        prefs.edit().putBoolean(key + "_registered", true).commit();
    }

    /**
     * Counts today as an access day of the key, once per day, and returns the number of days
     * counted so far.
     */
    public final synchronized int getAccessDays(String key) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        int days = prefs.getInt(key + "_days", 0);
        if (!today.equals(prefs.getString(key + "_last_day", null))) {
            days++;
            prefs.edit().putInt(key + "_days", days).putString(key + "_last_day", today).commit();
        }
        return days;
    }
}
