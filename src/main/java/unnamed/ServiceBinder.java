package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.google.inject.Inject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import roboguice.util.Ln;

/**
 * Keeps the bindings to all services of the app.
 * 
 *
 */
public final class ServiceBinder {
    
    /**
     * Map with all connected services.
     */
    Map<Class<?>, ServiceHolder> connections = new ConcurrentHashMap<Class<?>, ServiceHolder>();

    /**
     * Context.
     */
    private Application application;

    /**
     * Listener when a service is bound.
     * There is only one listener.
     */
    ServiceBindingListener listener;

    
    /**
     * Setups the object.
     * 
     * @param newApplication used to bind services.
     */
    @Inject
    public ServiceBinder(final Application newApplication) {
        this.application = newApplication;
    }

    /**
     * Binds a service.
     * 
     * @param serviceClass class of the service to bind.
     */
    public void bindService(final Class<?> serviceClass) {
        BoundServiceConnection serviceConnection = new BoundServiceConnection(this, serviceClass);
        
        // The holder is registered before binding starts because onServiceConnected looks it up
        // and throws when none exists.
        connections.put(serviceClass, new ServiceHolder(serviceConnection));
        Intent serviceIntent = new Intent(application, serviceClass);
        application.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Tells if the service is bound.
     * 
     * @param serviceClass class of the service
     * @return true if it is bound, false otherwise
     */
    public boolean isBound(final Class<?> serviceClass) {
        ServiceHolder info = connections.get(serviceClass);
        // A service counts as bound only once onServiceConnected has stored its binder; having a
        // holder is not enough.
        return info != null ? info.getBinder() != null : false;
    }

    /**
     * Tells if a service has a connection to bind it.
     * 
     * @param serviceClass class of the service connector.
     * @return true if it is bound, false otherwise
     */
    public boolean hasConnection(final Class<?> serviceClass) {
        // True from bindService until onServiceDisconnected or an unbind removes the holder, even
        // while the binder is still null.
        return connections.get(serviceClass) != null;
    }

    /**
     * Gets an existing bound service or bind it.
     * If service is not bound, it starts the binding process and returns null the first time but it 
     * returns it on the later calls.
     * 
     * @param <T> type of the class
     * 
     * @param serviceClass class of the service to get
     * @return instance of the service or null if it is not bound or it doesn't exist a 
     * connection for it
     */
    @SuppressWarnings("unchecked")
    public <T> T getOrBindService(final Class<T> serviceClass) {
        T service = null;
        
        // Returns null on the first call and while a bind is pending; a repeated call while
        // pending does not bind again.
        if (isBound(serviceClass)) {
            // service already bind, so return the instance
            service = getBoundService(serviceClass);
        } else if (!hasConnection(serviceClass)) {
            // service not bound nor a registered connection, so bind the service
            bindService(serviceClass);
        } // else, if the connection exists but it is not bound, menas the user
          // called it twice while waiting to be bound
        
        return service;
    }
    
    /**
     * Method that waits until the service is bounded before returning the service.
     * 
     * @param <T> type of the class
     * 
     * @param serviceClass class of the service request
     * @param maxWaitTime maximum time to wait, in milliseconds
     * 
     * @return the service instance
     */
    @SuppressWarnings("unchecked")
    public <T> T waitForService(final Class<T> serviceClass, final long maxWaitTime) {
        //waitUntilServiceBinded can't be called from main thread
        if (Looper.getMainLooper().getThread().equals(Thread.currentThread())) {
            // Waiting here would block the main thread, which is where Android delivers
            // onServiceConnected, so the wait could never end early.
            throw new ServiceException("waitUntilServiceBinded can't be called from main thread");
        }

        //bind service is necessary
        T boundService = getOrBindService(serviceClass);
        if (boundService == null) {
            long starWaitingTime = System.currentTimeMillis();
            try {
                // The holder exists here, either from an earlier call or from the bindService just
                // made above.
                ServiceHolder serviceHolder = connections.get(serviceClass);
                synchronized (serviceHolder) {
                    // Checked under the same lock that onServiceConnected takes before notify, so
                    // a connect that happens just before the wait is not missed.
                    if (serviceHolder.getBinder() == null) {
                        // Waits at most maxWaitTime milliseconds, and 0 waits with no limit; a
                        // wake-up and a timeout both fall through to the isBound check.
                        serviceHolder.wait(maxWaitTime);
                    }
                    if (isBound(serviceClass)) {
                        boundService = getBoundService(serviceClass);
                        // Elapsed time is logged in whole seconds, so a bind under one second logs
                        // 0.
                        Ln.e("Service %s binded in %d seconds", serviceClass.getName(), 
                                (System.currentTimeMillis() - starWaitingTime) / 1000);
                        AppLogger.log("Service " + serviceClass.getName() + " binded in " 
                                + (System.currentTimeMillis() - starWaitingTime) / 1000);
                    } else {
                        Ln.w("Not able to bind service %s with maxWaitTime=%d", serviceClass.getName(), maxWaitTime);
                        AppLogger.log("Not able to bind service " + serviceClass.getName() + " for maxWaitTime "+ maxWaitTime);
                    }
                }
            } catch (InterruptedException e) {
                // On interrupt the method logs and returns null.
                Ln.v(e, "Interrupted while waiting until service binded for class %s", 
                        serviceClass.getName());
            }
        } else {
            Ln.e("Service %s already binded", serviceClass.getName());
            AppLogger.log("Service " + serviceClass.getName() + " already binded");
        }

        return boundService;
    }

// unbinds -------------------------------------------------------------------
    /**
     * Unbind all services.
     */
    public void unbindAll() {
        // Holders are removed from the map here, so a later request binds the service again.
        for (ServiceHolder serviceHolder : connections.values()) {
            ServiceConnection serviceConnection = serviceHolder.getConnection();
            unbind(serviceConnection);
            connections.values().remove(serviceHolder);
        }
    }

    /**
     * Unbinds a connection, only once for connections created by this binder.
     * 
     * @param serviceConnection connection to unbind
     */
    private void unbind(ServiceConnection serviceConnection) {
        // Connections made by this binder carry an unbound flag so Application.unbindService is
        // called only once for them; a second call throws IllegalArgumentException.
        if (serviceConnection instanceof BoundServiceConnection) {
            if (!((BoundServiceConnection) serviceConnection).isUnbound()) {
                application.unbindService(serviceConnection);
                ((BoundServiceConnection) serviceConnection).markUnbound();
            } 
        } else {
            application.unbindService(serviceConnection);
        }
    }

    /**
     * Unbinds a service.
     * 
     * @param serviceClass class of the service to unbind
     */
    public void unbindService(final Class<?> serviceClass) {
        // Precondition: a holder must exist for the class, otherwise this throws
        // NullPointerException.
        ServiceHolder serviceHolder = connections.get(serviceClass);
        ServiceConnection serviceConnection = serviceHolder.getConnection();
        unbind(serviceConnection);
        connections.remove(serviceClass);
    }

    /**
     * Returns the instance previously bounded and stored at binding time.
     * 
     * @param <T> type of the class
     * 
     * @param serviceClass class to get
     * @return instance of the service
     */
    @SuppressWarnings("unchecked")
    public <T> T getBoundService(final Class<T> serviceClass) {
        // Precondition: isBound(serviceClass) is true; otherwise the holder or its binder is null
        // and this throws NullPointerException.
        return (T) connections.get(serviceClass).getBinder().getService();
    }

    /**
     * Sets the listener that receives the event when a service is bound.
     * 
     * @param newListener to set.
     */
    public void setListener(final ServiceBindingListener newListener) {
        // Only one listener is kept; a new one replaces the previous, and null stops
        // notifications.
        this.listener = newListener;
    }

    /**
     * Defines if a service is persistent or not
     * @param serviceClass of the service
     * @param isKeepAlive true if it should be kept alive, false if the service is only used temporally
     */
    public void setKeepAlive(final Class<?> serviceClass, boolean isKeepAlive) {
        // Does nothing when the class has no holder, so call it after bindService.
        ServiceHolder info = connections.get(serviceClass);
        if (info != null) {
            info.setKeepAlive(isKeepAlive);
        }
    }
}
