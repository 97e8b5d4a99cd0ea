/*
 * Turns a ClassLoader into a bridge loader. apply casts its argument, logs it at FINE, and returns
 * whatever AccessController.doPrivileged gets from a ClassLoaderAction built from this function
 * and the loader.
 */
package unnamed;

import java.security.AccessController;

final class BridgeClassLoaderFunction implements ObjectFunction {
    BridgeClassLoaderFunction() {
    }

    @Override
    public final Object apply(Object value) {
        // A non-null argument of another type fails this cast with a ClassCastException.
        return createBridgeLoader((ClassLoader) value);
    }

    private ClassLoader createBridgeLoader(@NullableArg ClassLoader loader) {
        LoggerHolder.logger.fine(new StringBuilder("Creating a bridge ClassLoader for ").append(loader).toString());
        return AccessController.doPrivileged(new ClassLoaderAction(this, loader));
    }
}
