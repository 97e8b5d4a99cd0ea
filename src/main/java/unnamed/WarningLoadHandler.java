package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;

import roboguice.util.Ln;

/**
 * Bridge between {@link MOWeatherWarningService} and callbacks from async tasks
 */
public final class WarningLoadHandler extends Handler {

    final MOWeatherWarningService service;
    private final SynchronousResult listener;

    /**
     * Constructor
     * @param service warning service
     * @param looper  looper to receive callbacks
     * @param listener listener to notify loading completion
     */
    public WarningLoadHandler(MOWeatherWarningService service, Looper looper, SynchronousResult listener) {
        // Messages are handled on this looper's thread, not the sender's.
        super(looper);
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message msg) {
        Ln.d("Warning service received message from loading task: " + msg);
        // Only code 20000 carries loaded warnings. Other codes, such as the 20001 error message,
        // are logged and otherwise ignored.
        if (msg.what == 20000) {
            WarningsLoadedEvent event = (WarningsLoadedEvent) msg.obj;
            listener.setValue(event.getWarnings());
        }
    }
}
