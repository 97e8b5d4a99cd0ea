/*
 * Pairs a BroadcastReceiver with the IntentFilter it goes with, plus a mutable registered flag
 * that starts false. toString shows the receiver and filter but not the flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

final class ReceiverRegistration {
    final IntentFilter filter;
    final BroadcastReceiver receiver;
    boolean registered;

    ReceiverRegistration(final IntentFilter pFilter, final BroadcastReceiver pReceiver) {
        filter = pFilter;
        receiver = pReceiver;
    }

    @Override
    public final String toString() {
        // 128 is only an initial capacity; the builder grows if the text is longer.
        final StringBuilder builder = new StringBuilder(128);
        builder.append("Receiver{").append(receiver);
        builder.append(" filter=").append(filter);
        builder.append("}");
        return builder.toString();
    }
}
