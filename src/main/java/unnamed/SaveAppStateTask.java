package unnamed;

import android.content.Context;

import java.io.IOException;

import roboguice.util.Ln;
import roboguice.util.RoboAsyncTask;

/**
 * Writes the current application state into the file cache.
 */
final class SaveAppStateTask extends RoboAsyncTask
{
    final ApplicationStateStore manager;

    /**
     * Default constructor.
     *
     * @param argManager The application state store holding the state and the file cache.
     * @param argContext {@link Context} the task runs with.
     */
    SaveAppStateTask(final ApplicationStateStore argManager, final Context argContext)
    {
        super(argContext);
        manager = argManager;
    }

    @Override
    public final Object call() throws IOException
    {
        return save();
    }

    private Void save() throws IOException
    {
        // Runs as a background task. It writes the appState the store holds when the task runs,
        // not when it was scheduled. An IOException propagates out of call.
        manager.fileCache.writeObject("application_settings", manager.appState);
        Ln.d("Current application state saved");
        return null;
    }
}
