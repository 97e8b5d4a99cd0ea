/*
 * Returns com.google.inject.cm.a as its scope, as EagerSingletonScope does, and prints as that
 * value's toString.
 */
package unnamed;

final class SingletonScope
        extends ScopeStrategy {
    SingletonScope() {
        super((byte) 0);
    }

    @Override
    public final com.google.inject.cb getScope() {
        return com.google.inject.cm.a;
    }

    @Override
    public final String toString() {
        return com.google.inject.cm.a.toString();
    }
}
