package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import cat.joanpujol.eltemps.android.base.activity.ElTempsBaseFragmentActivity.OpenAtApplicationStart;
import cat.joanpujol.eltemps.android.base.services.bean.Warning.Severity;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Helper class to centralize access to preferences
 * 
 */
public final class PreferencesHelper {

    //Messages
    /**
     * Indicate if a message must be shown to the user or not. If nothing is saved for the message it is shown.
     * 
     * @param msgId the message id
     * @return true if the message must be shown otherwise returns false
     */
    public static boolean mustShowMessage(Long msgId, Context context) {
        // Message flags live in the "main" preferences file in private mode, not in the default
        // preferences that hold user settings.
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A key that was never saved means the message is shown. A null msgId gives the key
        // "show_message_null".
        return prefs.getBoolean("show_message_" + msgId, true);
    }
    
    //Updates
    public static Calendar getLastGlobalUpdate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Stored as text in DateUtils2's date-time format. A missing key returns null.
        String date = prefs.getString("last_global_update", null);
        Calendar result = null;
        if (date != null) {
            try {
                Date d = DateUtils2.getDateTimeFormat().parse(date);
                result = Calendar.getInstance();
                result.setTime(d);
            } catch (ParseException e) {
                Log.e("eltemps-app", "Error parsing last update date", e);
            }
        }
        return result;
    }
    
    public static int getUpdateFrequency(Context context) {
        // Stored as a string of milliseconds. The default 3600000 is one hour. Non-numeric text
        // throws NumberFormatException.
        return Integer.parseInt(getPreferenceString("MS_UPDATE_FREQUENCY", "3600000", context));
    }
    
    public static void setLastGlobalUpdate(Calendar date, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Must use the same format that getLastGlobalUpdate parses, or the next read returns null.
        edit.putString("last_global_update", DateUtils2.formatDateTime(date));
        edit.commit();
    }
    
    
    // Warnings
    public static Severity getCurrentLocationSeverity(Context context) {
        return parseSeverity(getPreferenceString("MS_CURRENT_LOCATION_ALERTS", "yellow", context));
    }

    /**
     * The "orange" setting maps to AMBER. Any value other than the three listed gives null.
     */
    private static Severity parseSeverity(String severityStr) {
        Severity severity = null;
        if ("yellow".equals(severityStr)) {
            severity = Severity.YELLOW;
        } else if ("orange".equals(severityStr)) {
            severity = Severity.AMBER;
        } else if ("red".equals(severityStr)) {
            severity = Severity.RED;
        }
        return severity;
    }

    public static Severity getFavouritesSeverity(Context context) {
        return parseSeverity(getPreferenceString("MS_FAVOURITES_ALERTS", "yellow", context));
    }
    
    //General settings
    public static String getPreferenceString(String preference, String defaultValue, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(preference, defaultValue);
    }
    
    public static boolean getPreferenceBoolean(String preference, boolean defaultValue, Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(preference, defaultValue);
    }
    
    /**
     * Register a preference change listener
     * @param listener the listener
     * @param context the context
     */
    public static void registerPreferenceListener(Context context, SharedPreferences.OnSharedPreferenceChangeListener listener) {
        PreferenceManager.getDefaultSharedPreferences(context).registerOnSharedPreferenceChangeListener(listener);
    }
    
    /**
     * Get the information the user wants to be shown at the application start
     * 
     * @param context the application context
     * @return the start info
     */
    public static OpenAtApplicationStart getApplicationStartInfo(Context context) {
        // valueOf throws IllegalArgumentException when the stored text is not an
        // OpenAtApplicationStart constant name. MAIN_TAB is used when nothing is stored.
        return OpenAtApplicationStart.valueOf(getPreferenceString("MS_APPLICATION_START_INFO_NORMAL", OpenAtApplicationStart.MAIN_TAB.name(), context));
    }
    
    /**
     * Get the information the user wants to be shown at the application start when the application is started from a widget
     * 
     * @param context the application context
     * @return the start info
     */
    public static OpenAtApplicationStart getWidgetStartInfo(Context context) {
        return OpenAtApplicationStart.valueOf(getPreferenceString("MS_APPLICATION_START_INFO_WIDGET", OpenAtApplicationStart.MAIN_TAB.name(), context));
    }
    
    /**
     * Read from the "main" file, not the default preferences. It is false until setPgEnabled
     * stores a value.
     */
    public static boolean isPgEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("main", 0);
        return prefs.getBoolean("pg", false);
    }

    public static void setPgEnabled(Context context, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("main", 0);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("pg", value);
        edit.commit();
    }
    
}
