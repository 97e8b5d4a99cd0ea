package unnamed;

/**
 * Failure setting up local data: the places database or the assets a theme reads.
 */
public class DatabaseInitException extends RuntimeException {

	public DatabaseInitException(String message, Throwable cause) {
		super(message, cause);
	}
}
