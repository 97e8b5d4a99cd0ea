/*
 * Handles the boot hook of BootReceiver by scheduling prediction updates through
 * BaseUpdatePredictionService, and does nothing else.
 */
package cat.joanpujol.eltemps.android.uk.receivers;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;
import cat.joanpujol.eltemps.android.base.receivers.BootReceiver;

public class MOBootReceiver extends BootReceiver {
    @Override
    protected final void onBoot(Context context) {
        BaseUpdatePredictionService.scheduleUpdates(context);
    }
}
