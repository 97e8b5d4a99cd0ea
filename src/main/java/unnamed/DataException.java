/*
 * Exception for data errors that narrows the fluent withFlag and withMessage results back to
 * DataException, so callers can keep chaining without casting.
 */
package unnamed;

public class DataException extends DetailedException {
	public DataException(String message) {
		super(message);
	}

	public DataException(String message, Throwable throwable) {
		super(message, throwable);
	}

	@Override
	public DataException withFlag(boolean v) {
		return ((DataException) super.withFlag(v));
	}

	@Override
	public DataException withMessage(String message) {
		return ((DataException) super.withMessage(message));
	}
}
