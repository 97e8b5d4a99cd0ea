package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.util.Ln;
import roboguice.util.SafeAsyncTask;

/**
 * Task bound to a Context whose {@link #call()} runs on a background thread.
 * <p>
 * The outcome comes back on the UI thread, in this order: the hook onSuccess or onException (which
 * calls onFailure), then onFinally (which calls onFinished). The base hooks pass it on to the
 * {@link Callback} set with {@link #setCallback(Callback)} and to the {@link ResultListener}s
 * (onResult / onError), so subclasses that override a hook call super first.
 * <p>
 * A cancelled task delivers nothing more. A task can be executed again, usually after
 * {@link #reset()}.
 *
 * @param <ResultT> type of the result of call()
 */
public abstract class ContextAsyncTask<ResultT> extends SafeAsyncTask<ResultT> {

    protected Context context;

    private Callback<ResultT> callback;

    /**
     * The listener given with setListener; it is notified before the added ones.
     */
    private ResultListener<ResultT> listener;

    private final List<ResultListener<ResultT>> resultListeners = new ArrayList<ResultListener<ResultT>>();

    /**
     * Free values that the task's owners attach to it (RunningTasks keeps the task's group here).
     */
    private final Map<String, Object> properties = new HashMap<String, Object>();

    private volatile boolean running;
    private volatile boolean finished;
    private volatile boolean cancelled;

    public ContextAsyncTask(Context context) {
        this.context = context;
    }

    public final void setCallback(Callback<ResultT> callback) {
        this.callback = callback;
    }

    public final void setListener(ResultListener<ResultT> listener) {
        this.listener = listener;
    }

    public final void addResultListener(ResultListener<ResultT> resultListener) {
        resultListeners.add(resultListener);
    }

    public final Map<String, Object> getProperties() {
        return properties;
    }

    /**
     * Starts call() on the task executor.
     */
    @Override
    public void execute() {
        running = true;
        finished = false;
        cancelled = false;
        super.execute();
    }

    /**
     * Interrupts a running task. Neither its hooks nor its callback and listeners hear from it
     * again.
     */
    public void cancel() {
        if (running) {
            cancelled = true;
            running = false;
            cancel(true);
        }
    }

    /**
     * True from execute() until the task finishes or is cancelled.
     */
    public final boolean isRunning() {
        return running;
    }

    /**
     * True once the task has delivered its outcome.
     */
    public final boolean isFinished() {
        return finished;
    }

    /**
     * Forgets the last run, the callback, the listeners and the properties, so the task can be set
     * up and executed again.
     */
    public void reset() {
        running = false;
        finished = false;
        cancelled = false;
        callback = null;
        listener = null;
        resultListeners.clear();
        properties.clear();
    }

    /**
     * Called from call(), on the background thread; {@link #onProgress(int)} gets the value on
     * the UI thread.
     */
    protected final void publishProgress(final int progress) {
        Handler uiHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!cancelled) {
                    onProgress(progress);
                }
            }
        });
    }

    /**
     * Progress published by the task, on the UI thread.
     */
    protected void onProgress(int progress) {
    }

    @Override
    protected void onSuccess(ResultT result) throws IOException {
        if (callback != null) {
            callback.onSuccess(result);
        }
        for (ResultListener<ResultT> resultListener : getListeners()) {
            resultListener.onResult(this);
        }
    }

    /**
     * Called with any exception thrown by call(), an interruption included.
     */
    protected void onFailure(Exception e) {
        Ln.d(e, "Task %s failed", getClass().getSimpleName());
        if (callback != null) {
            callback.onFailure(e);
        }
        for (ResultListener<ResultT> resultListener : getListeners()) {
            resultListener.onError(e);
        }
    }

    /**
     * Called last, after onSuccess or onFailure.
     */
    protected void onFinished() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    protected void onException(Exception e) {
        onFailure(e);
    }

    @Override
    protected void onFinally() {
        running = false;
        finished = true;
        onFinished();
    }

    /**
     * The steps run by the executor: each one that reports to the owner is dropped once the task
     * is cancelled.
     */
    @Override
    protected Task<ResultT> newTask() {
        return new Task<ResultT>(this) {
            @Override
            protected void doSuccess(ResultT result) throws Exception {
                if (!cancelled) {
                    super.doSuccess(result);
                }
            }

            @Override
            protected void doException(Exception e) throws Exception {
                if (!cancelled) {
                    super.doException(e);
                }
            }

            @Override
            protected void doFinally() throws Exception {
                if (!cancelled) {
                    super.doFinally();
                } else {
                    finished = true;
                }
            }
        };
    }

    /**
     * A copy, so a listener may add or drop listeners while being notified.
     */
    private List<ResultListener<ResultT>> getListeners() {
        List<ResultListener<ResultT>> all = new ArrayList<ResultListener<ResultT>>();
        if (listener != null) {
            all.add(listener);
        }
        all.addAll(resultListeners);
        return all;
    }
}
