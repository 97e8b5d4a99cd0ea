package unnamed;

/**
 * Declares no members; all behaviour comes from Matcher and its subclasses.
 */
public abstract class AbstractMatcher<T> implements com.google.inject.matcher.Matcher<T> {

}
