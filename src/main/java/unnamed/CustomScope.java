/*
 * Scope strategy wrapping the com.google.inject.cb value it was built with; getScope returns it
 * and toString delegates to it.
 */
package unnamed;

final class CustomScope
        extends ScopeStrategy {
    final com.google.inject.cb scope;

    CustomScope(final com.google.inject.cb scope) {
        super((byte) 0);
        this.scope = scope;
    }

    @Override
    public final com.google.inject.cb getScope() {
        return scope;
    }

    @Override
    public final String toString() {
        return scope.toString();
    }
}
