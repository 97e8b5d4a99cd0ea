/*
 * Returns com.google.inject.cm.b as its scope and uses that value's toString as its own.
 */
package unnamed;

final class NoScope
        extends ScopeStrategy {
    NoScope() {
        super((byte) 0);
    }

    @Override
    public final com.google.inject.cb getScope() {
        return com.google.inject.cm.b;
    }

    @Override
    public final String toString() {
        return com.google.inject.cm.b.toString();
    }
}
