package unnamed;

/**
 * An exception that says whether it is worth sending to the crash reporter.
 */
public interface ReportableException {

	/**
	 * @return true when {@link ErrorReporter} should pass this exception on to Crittercism
	 */
	boolean isReportable();
}
