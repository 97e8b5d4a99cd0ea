package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Per-offer facts kept in the preferences file offer_stats (the file where VersionMigrator resets
 * premium_offer_dont_offer): on how many different days the application was used since the offer
 * was last made, and whether the user asked not to be offered it again.
 */
public class UsageStats {

    private final SharedPreferences prefs;

    @Inject
    public UsageStats(Context context) {
        this.prefs = context.getSharedPreferences("offer_stats", Context.MODE_PRIVATE);
    }

    /**
     * True once {@link #stopAsking(String)} has been called for the key.
     */
    public final boolean isRegistered(String key) {
        return prefs.getBoolean(key + "_dont_offer", false);
    }

    /**
     * Registers that the offer is made now: its access days count again from zero.
     */
    public final synchronized void register(String key) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        prefs.edit().putInt(key + "_days", 0).putString(key + "_last_day", today).commit();
    }

    /**
     * The user doesn't want to be offered it again.
     */
    public final synchronized void stopAsking(String key) {
        prefs.edit().putBoolean(key + "_dont_offer", true).commit();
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
