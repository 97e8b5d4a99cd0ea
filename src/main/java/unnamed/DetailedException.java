package unnamed;

/**
 * Exception with two messages: a user message containing more domain
 * specific information and a detailed message with more technical information.
 * <p>
 * The user message is set with {@link #withMessage(String)}.
 * {@link #withFlag(boolean)} and {@link #withDetail(String)} return this
 * exception typed as {@link DetailedException}.
 */
public class DetailedException extends BaseException {

	/**
	 * Stays null until withMessage is called, so getDisplayMessage falls back to the normal
	 * message.
	 */
	private String message;

	public DetailedException(String message, Throwable cause) {
		super(message, cause);
	}

	public DetailedException(String message) {
		super(message);
	}

	/**
	 * Sets user-friendly message of specific exception.
	 */
	public DetailedException withMessage(String s) {
		this.message = s;
		return this;
	}

	/**
	 * Returns user-friendly message of specific exception. It returns the
	 * message set with withMessage if there is one, otherwise it returns
	 * normal message.
	 */
	public final String getDisplayMessage() {
		return this.message != null ? this.message : getMessage();
	}

	/**
	 * This routes through withFlag, which calls the superclass version. Calling setFlag from there
	 * would recurse forever.
	 */
	@Override
	public final BaseException setFlag(boolean b) {
		return withFlag(b);
	}

	@Override
	public final BaseException addDetail(String s) {
		return withDetail(s);
	}

	/**
	 * Typed variant of {@link #setFlag(boolean)}.
	 */
	public DetailedException withFlag(boolean wraparound) {
		// Calls super rather than setFlag, because setFlag here comes back to this method. The
		// cast relies on the superclass returning this instance.
		return (DetailedException) super.setFlag(wraparound);
	}

	/**
	 * Typed variant of {@link #addDetail(String)}.
	 */
	public DetailedException withDetail(String extraDetail) {
		return (DetailedException) super.addDetail(extraDetail);
	}

}
