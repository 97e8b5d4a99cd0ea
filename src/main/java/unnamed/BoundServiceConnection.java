package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import roboguice.util.Ln;

/**
 * Service connection to a bound service.
 * 
 * @see ServiceConnection
 *
 */
final class BoundServiceConnection implements ServiceConnection {
    /**
     * Class of the service to connect.
     */
    private Class<?> serviceClass;

    /**
     * Service binder.
     */
    final ServiceBinder manager;

    /**
     * Indicates if the service is unbound.
     */
    private boolean unbound;

    /**
     * Setups the object for a service to bind.
     * 
     * @param newManager binder that keeps the connections
     * @param newServiceClass class of the service to bind
     */
    public BoundServiceConnection(final ServiceBinder newManager, final Class newServiceClass) {
        this.manager = newManager;
        this.serviceClass = newServiceClass;

    }

    /**
     * Called when the service is connected.
     * 
     * @see ServiceConnection#onServiceConnected(ComponentName, IBinder)
     */
    @Override
    public void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        Ln.d("Service %s connected", componentName);
        AppLogger.log("Service " + componentName + " connected");
		// A connect that arrives after unbind is reported and dropped, so an unbound holder never
		// receives a binder.
		if (unbound) {
			ErrorReporter.logError(new ServiceException("onServiceConnected is called after service unbind"));
		} else {
	        ServiceHolder  serviceHolder = manager.connections.get(serviceClass);
	        if (serviceHolder != null) {
	            // Cast the IBinder and get the reference to the local service.
	            LocalBinder serviceBinder = (LocalBinder) binder;
	            // The binder is stored before notify so that the thread waiting in waitForService
	            // sees isBound as true when it wakes.
	            serviceHolder.setBinder(serviceBinder);
	            if (manager.listener != null) {
	                manager.listener.onServiceBound(serviceClass, serviceBinder.getService());
	            }
	            // This is the lock held by waitForService while it checks and waits; notify wakes
	            // a single waiting thread.
	            synchronized (serviceHolder) {
	                manager.connections.get(serviceClass).notify();
	            }
	        } else {
	            // connections must be registered through bindService in ServiceBinder
	            throw new ServiceException("onServiceConnected on %s with no registered information");
	        }
		}
    }

    /**
     * Removes the connection of the disconnected service.
     * 
     * @see ServiceConnection#onServiceDisconnected(ComponentName)
     */
    @Override
    public void onServiceDisconnected(final ComponentName componentName) {
        Ln.d("Service %s disconnected ", componentName);
        AppLogger.log("Service " + componentName + " disconnected");
        // Removing the holder makes hasConnection false, so the next getOrBindService starts a new
        // bind.
        manager.connections.remove(serviceClass);
    }

    /**
     * Tells of the service is unbound.
     * @return true if the service is unbound, false othewise.
     */
    public boolean isUnbound() {
        return unbound;
    }

    /**
     * Marks the service as unbound.
     */
    public void markUnbound() {
        this.unbound = true;
    }
}
