package unnamed;

/**
 * Declares no members; all behaviour comes from Matcher and its subclasses.
 */
public abstract class AbstractMatcher<T> extends com.google.inject.matcher.AbstractMatcher<T> {

}
