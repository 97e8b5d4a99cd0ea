/*
 * Matches only the very object given at construction, comparing by reference rather than equals.
 * Two matchers are equal when they hold the same reference, and hashCode uses the identity hash so
 * it agrees with that.
 */
package unnamed;

import java.io.Serializable;

final class IdentityMatcher
        extends AbstractMatcher<Object> implements Serializable {
    private final Object target;

    public IdentityMatcher(final Object value) {
        this.target = com.google.inject.internal.util.$Preconditions.checkNotNull(value, "value");
    }

    @Override
    public final boolean matches(final Object other) {
        return target == other;
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj instanceof IdentityMatcher && ((IdentityMatcher) obj).target == this.target;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.target) * 37;
    }

    @Override
    public final String toString() {
        return "identicalTo(" + target + ")";
    }
}
