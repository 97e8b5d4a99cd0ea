package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;

/**
 * Click intents of the widgets that open other applications.
 */
public final class WidgetIntents {

    private WidgetIntents() {
    }

    /**
     * Opens the alarms of the device's clock application, for a tap on the clock widget's time.
     *
     * @return null when no application shows the alarms
     */
    public static PendingIntent getClockClickIntent(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return PendingIntent.getActivity(context, 0, intent, 0);
    }
}
