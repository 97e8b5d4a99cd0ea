/*
 * Handler on a given looper that sends messages whose what is 1 to the owner's processMessage on
 * that looper's thread; any other code gets the default Handler handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageHandler extends Handler {

    final MessageProcessor owner;

    MessageHandler(MessageProcessor owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.processMessage();
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
