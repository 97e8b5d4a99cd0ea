/*
 * Returns com.google.inject.cm.a as its scope, the same value SingletonScope returns, yet prints
 * as "eager singleton".
 */
package unnamed;

final class EagerSingletonScope
        extends ScopeStrategy {
    EagerSingletonScope() {
        super((byte) 0);
    }

    @Override
    public final com.google.inject.cb getScope() {
        return com.google.inject.cm.a;
    }

    @Override
    public final String toString() {
        return "eager singleton";
    }
}
