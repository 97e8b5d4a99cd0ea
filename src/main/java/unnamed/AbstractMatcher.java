package unnamed;

/**
 * Declares no members; all behaviour comes from Matcher2 and its subclasses.
 */
public abstract class AbstractMatcher<T> implements Matcher2<T> {

}
