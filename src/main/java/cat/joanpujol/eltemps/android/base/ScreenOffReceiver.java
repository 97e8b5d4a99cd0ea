/*
 * Logs "Screen off" through Logger for every broadcast it receives, without looking at the intent,
 * so its output depends on which intents it is registered for.
 */
package cat.joanpujol.eltemps.android.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

/**
 * Broadcast receiver for debugging some information about screen off
 */
final class ScreenOffReceiver extends BroadcastReceiver {

    final BaseApplication application;

    ScreenOffReceiver(BaseApplication application) {
        this.application = application;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger.log("Screen off");
    }
}
