/*
 * Holds the current ScopeHandle and a map of ScopeEntry objects, one per key object, each created
 * on its first request.
 */
package unnamed;

import java.util.Map;

public final class ScopeRegistry {

    private ScopeHandle scope;

    private Map<Object, ScopeEntry<?>> entries = MapFactory.newMap();

    public final <T> ScopeEntry<T> getOrCreateEntry(final Object pDetection) {
        // The cast is unchecked: asking for one key under two different T values returns the same
        // entry for both.
        ScopeEntry<T> entry = (ScopeEntry<T>)entries.get(pDetection);
        if (entry == null) {
            entry = new ScopeEntry<T>();
            entries.put(pDetection, entry);
        }
        return entry;
    }

    public final ScopeHandle getScope() {
        return scope;
    }

    /**
     * Returns the handle that was replaced, which is null on the first call because scope starts
     * unset.
     */
    public final ScopeHandle setScope(final ScopeHandle pScope) {
        ScopeHandle lOldScope = scope;
        scope = pScope;
        return lOldScope;
    }
}
