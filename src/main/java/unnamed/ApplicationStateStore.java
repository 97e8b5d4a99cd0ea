package unnamed;

import android.app.Application;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;

import roboguice.util.Ln;

import cat.joanpujol.eltemps.android.base.StringIds;

/**
 * Access to application state stored in files. When loading it, it can be parsed generating some exceptions.
 */
@Singleton
public final class ApplicationStateStore
{
    @Inject
    private Application application;

    @Inject
    transient FileCache fileCache;

    AppState appState;

    /**
     * Loads state from internal file cache. If no state could be loaded a new {@link AppState} is created.
     *
     * @return Application stored state, or a new {@link AppState} if no stored state.
     */
    public final AppState loadState()
    {
        // Read and parse failures are only logged. The code below then falls back to a new
        // AppState.
        try
        {
            final boolean exists = fileCache.exists("application_settings");

            if (exists)
            {
                appState = fileCache.readObject("application_settings", AppState.class);
                Ln.d("baseapp", "Current application state loaded");
            }

        }
        catch (final ResolutionException e)
        {
            Ln.w(e, application.getString(StringIds.error_reading_application_settings), new Object[]{e});
        }
        catch (final IOException e)
        {
            Ln.w(e, application.getString(StringIds.error_io_reading_application_settings), new Object[]{e});
        }

        // An appState from an earlier call is kept when no file exists.
        if (appState == null)
        {
            appState = new AppState();
        }

        // Set on every load, whether the state is new or read back, so flush can reach this store.
        appState.setStore(this);

        return appState;
    }

    /**
     * Asynchronously writes application {@link AppState}.
     */
    public final void saveState()
    {
        new SaveAppStateTask(this, application).execute();
    }
}
