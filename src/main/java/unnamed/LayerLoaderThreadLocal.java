/*
 * Gives each thread its own MetOfficeLayerLoader, created from the RoboGuice injector for the
 * stored context on that thread's first get.
 */
package unnamed;

import android.content.Context;

import roboguice.RoboGuice;

final class LayerLoaderThreadLocal extends ThreadLocal {

	final MapTileBitmapCache owner;
	private final Context context;

	LayerLoaderThreadLocal(MapTileBitmapCache owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	protected final Object initialValue() {
		return createFetcher();
	}

	private MetOfficeLayerLoader createFetcher() {
		return RoboGuice.getInjector(context).getInstance(MetOfficeLayerLoader.class);
	}
}
