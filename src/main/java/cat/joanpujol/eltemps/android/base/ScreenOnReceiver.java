/*
 * On every broadcast received, logs "Screen on" and then calls
 * BaseUpdatePredictionService.startFastUpdate with the receiver's context, ignoring the intent's
 * action; logging comes first, so the line is written even if starting the update throws.
 */
package cat.joanpujol.eltemps.android.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;

import unnamed.Logger;

/**
 * Broadcast receiver for debugging some information about screen on, and start fast update
 */
final class ScreenOnReceiver extends BroadcastReceiver {

    final BaseApplication application;

    ScreenOnReceiver(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger.log("Screen on");

        BaseUpdatePredictionService.startFastUpdate(context);
    }
}
