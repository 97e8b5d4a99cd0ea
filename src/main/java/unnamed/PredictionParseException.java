package unnamed;

/**
 * A prediction document that could not be parsed.
 */
public class PredictionParseException extends ResolutionException {

	public PredictionParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
