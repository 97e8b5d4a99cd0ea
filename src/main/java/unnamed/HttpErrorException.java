package unnamed;

/**
 * The server answered with an HTTP error status. The status line goes into the details.
 */
public class HttpErrorException extends DataException {

	public HttpErrorException(String message, String details) {
		super(message);
		addDetail(details);
	}

	public HttpErrorException(String message, String details, int statusCode) {
		super(message + " (HTTP " + statusCode + ")");
		addDetail(details);
	}
}
