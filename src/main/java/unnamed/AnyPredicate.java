/*
 * Matcher that accepts every object, including null, and prints itself as any().
 */
package unnamed;

import java.io.Serializable;

final class AnyPredicate extends AbstractMatcher<Object> implements Serializable {

    private AnyPredicate() {
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    AnyPredicate(byte pUnused) {
        this();
    }

    @Override
    public final boolean matches(Object pO) {
        return true;
    }

    @Override
    public final String toString() {
        return "any()";
    }
}
