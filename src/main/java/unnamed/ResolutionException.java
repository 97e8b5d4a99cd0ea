/*
 * Exception whose builder-style methods return a ResolutionException, so chained calls keep the
 * subtype. The overridden withMessage and withDetail go to withMessage2 and withSource, which call
 * the superclass version and cast the result; withNested does the same through withFlag.
 */
package unnamed;

public class ResolutionException extends DetailedException {

	@Override
	public final DetailedException withMessage(final String message) {
		return withMessage2(message);
	}

	public final DetailedException withNested(final boolean nested) {
		return withFlag(nested);
	}

	@Override
	public final DetailedException withDetail(final String message) {
		return withSource(message);
	}

	public ResolutionException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public ResolutionException(final String message) {
		super(message);
	}
	
	public final ResolutionException withMessage2(final String message) {
		return (ResolutionException)super.withMessage(message);
	}

	public final ResolutionException withFlag(final boolean nested) {
		return (ResolutionException)super.withFlag(nested);
	}

	public final ResolutionException withSource(final String message) {
		return (ResolutionException)super.withDetail(message);
	}
}
