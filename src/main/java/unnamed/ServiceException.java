/*
 * Unchecked exception for service binding errors, with an optional message.
 */
package unnamed;

public final class ServiceException extends RuntimeException {
    
    
    public ServiceException() {
        super();
    }

    public ServiceException(String message) {
        super(message);
    }
}
