package unnamed;

import android.content.ServiceConnection;

/**
 * Keeps the references to a bound service.
 * 
 *
 */
final class ServiceHolder {
    
    /**
     * Indicates if the service is keepAlive or not.
     */
    private boolean keepAlive;

    /**
     * Connection to bind the service.
     */
    private ServiceConnection connection;

    /**
     * Binder from the service after bind it, null it is not bound yet. 
     */
    private LocalBinder<?> binder;

    /**
     * Created with a null binder; the service counts as bound only after setBinder.
     */
    public ServiceHolder(final ServiceConnection newConnection) {
        this.connection = newConnection;
    }
    
    public ServiceConnection getConnection() {
        return connection;
    }

    /**
     * Written by onServiceConnected and read by isBound and waitForService; the waiter reads it
     * under this holder's lock.
     */
    public void setBinder(final LocalBinder<?> newBinder) {
        this.binder = newBinder;
    }

    public LocalBinder<?> getBinder() {
        return binder;
    }

    public void setKeepAlive(final boolean newIsKeepAlive) {
        this.keepAlive = newIsKeepAlive;
    }
}
