package unnamed;

/**
 * Binder of a service bound from the same process; it gives the service itself.
 */
public interface LocalBinder<T> {
    T getService();
}
