/*
 * Shows a long toast with a fixed message when run, and holds the context only weakly.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class ToastRunnable implements Runnable {
    
    private ToastRunnable(Context context, String message) {
        contextRef = new WeakReference<Context>(context);
        this.message = message;
        duration = Toast.LENGTH_LONG;
    }
    
    public ToastRunnable(Context context, int resourceStringId) {
        // The string resource is resolved at construction, so the context must be usable then,
        // even though run may come later.
        this(context, context.getResources().getString(resourceStringId));
    }

    /**
     * Weak reference to the context to avoid memory leaks on the stacked runnables.
     */
    private WeakReference<Context> contextRef;

    private String message;

    private int duration;
    
    @Override
    public void run() {
        Context context = contextRef.get();
        // If the context has been collected, run does nothing.
        if (context != null) {
            Toast.makeText(context, message, duration).show();
        }
    }
}
