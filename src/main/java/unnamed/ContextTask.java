package unnamed;

import android.content.Context;

/**
 * A basic impl of a {@link ContextAsyncTask}
 *
 */
public abstract class ContextTask<T> extends ContextAsyncTask<T> {
    public ContextTask(Context context) {super(context);}
}
