/*
 * Privileged action whose run returns a new BridgeClassLoader whose parent is the given loader.
 */
package unnamed;

import java.security.PrivilegedAction;

final class ClassLoaderAction implements PrivilegedAction {
	
	final BridgeClassLoaderFunction function;
	final ClassLoader loader;
	
	ClassLoaderAction(BridgeClassLoaderFunction function, ClassLoader loader) {
		this.function = function;
		this.loader = loader;
	}

	@Override
	public final Object run() {
		return createLoader();
	}
	
	private ClassLoader createLoader() {
		// Nothing is cached, so two runs give two distinct loaders.
		ClassLoader ret = new BridgeClassLoader(loader);
		return ret;
	}
}
