/*
 * Receives the "current_place" broadcast and passes a definitive PlaceResult to the owning
 * configuration screen through onPlaceFound. It does so only while that screen's location watchdog
 * exists and has not timed out. Results that are not definitive are logged and dropped.
 */
package cat.joanpujol.android.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

import roboguice.util.Ln;

final class CurrentPlaceReceiver extends BroadcastReceiver
{
    final BasePredictionWidgetConfigure configure;

    CurrentPlaceReceiver(BasePredictionWidgetConfigure configure)
    {
        this.configure = configure;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        PlaceResult placeResult = (PlaceResult)intent.getExtras().get("current_place");
        Ln.e("Place broadcast received in BasePredictionWidgetConfigure");
        if (placeResult.isDefinitive())
        {
            // A result that arrives before any lookup started, or after the watchdog timed out, is
            // dropped without logging.
            if (configure.currentLocationWatchdog != null && !configure.currentLocationWatchdog.isTimedOut())
            {
                BasePredictionWidgetConfigure.onPlaceFound(configure, placeResult);
            }
        } else
        {
            Ln.e((new StringBuilder("New place broadcast ignored because is not definitive ")).append(placeResult).toString());
        }
    }
}
