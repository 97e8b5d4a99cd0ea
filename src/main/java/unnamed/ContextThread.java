/*
 * Thread that runs the given runnable while holding a Context, built this way by AppThreadFactory.
 */
package unnamed;

import android.content.Context;

public final class ContextThread extends Thread {

	private Context context;

    public ContextThread(Context context, Runnable runnable) {
        super(runnable);
        this.context = context;
    }
}
