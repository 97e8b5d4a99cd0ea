package unnamed;

/**
 * Root of the application's own exceptions. It is unchecked, so parsers and services can throw
 * it without declaring it.
 * <p>
 * It carries a reportable flag, set with {@link #setFlag(boolean)}, and a technical detail text
 * built up with {@link #addDetail(String)}. A new exception is not reportable.
 */
public class BaseException extends RuntimeException implements ReportableException {

	private boolean reportable;

	/**
	 * Null until addDetail is called.
	 */
	private String details;

	public BaseException(String message) {
		super(message);
	}

	public BaseException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Marks this exception as reportable or not.
	 *
	 * @return this exception
	 */
	public BaseException setFlag(boolean flag) {
		this.reportable = flag;
		return this;
	}

	/**
	 * Adds a technical detail; each one after the first goes on a new line.
	 *
	 * @return this exception
	 */
	public BaseException addDetail(String detail) {
		this.details = this.details == null ? detail : this.details + "\n" + detail;
		return this;
	}

	/**
	 * @return the details added so far, or null if none
	 */
	public String getDetails() {
		return details;
	}

	@Override
	public boolean isReportable() {
		return reportable;
	}
}
