package unnamed;

/**
 * Receives connection notifications from {@link ServiceBinder}.
 * 
 * 
 */
public interface ServiceBindingListener {

    /**
     * Passes the notification of a service bind.
     * 
     * @param serviceClass class of the service
     * @param service instance of the service
     */
    public void onServiceBound(Class<?> serviceClass, Object service);
}
