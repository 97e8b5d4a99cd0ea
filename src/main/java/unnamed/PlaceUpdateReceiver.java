/*
 * Receives place broadcasts on behalf of BaseUpdatePredictionService. Definitive results are
 * stored on the service under its location lock, and one thread waiting on that lock is woken.
 * Results that are not definitive are only logged.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;
import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

import roboguice.util.Ln;

public final class PlaceUpdateReceiver extends BroadcastReceiver {

    final BaseUpdatePredictionService service;

    public PlaceUpdateReceiver(final BaseUpdatePredictionService pService) {
        service = pService;
    }

    @Override
    public final void onReceive(final Context pContext, final Intent pIntent) {

        // Requires the intent to carry extras holding a PlaceResult under current_place; if that
        // entry is absent, lPlaceResult is null and the isDefinitive call below throws.
        final PlaceResult lPlaceResult = (PlaceResult) pIntent.getExtras().get("current_place");
        Ln.e("Place broadcast received in BaseUpdatePredictionService %s", lPlaceResult);

        if (lPlaceResult.isDefinitive()) {

            // notify may only be called by a thread that owns the monitor of that same lock
            // object. Storing the place inside the block means the woken waiter sees it once it
            // reacquires the lock.
            synchronized (BaseUpdatePredictionService.getLocationLock(service)) {

                BaseUpdatePredictionService.setCurrentPlace(service, lPlaceResult);

                // Wakes at most one thread waiting on the lock; any others keep waiting.
                BaseUpdatePredictionService.getLocationLock(service).notify();

                Ln.d("Received place broadcast received and notified");
            }
        } else {
            Ln.e("New place broadcast ignored because is not definitive " + lPlaceResult);
        }
    }
}
