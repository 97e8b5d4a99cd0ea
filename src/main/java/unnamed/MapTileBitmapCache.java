/*
 * Tile cache of Bitmaps for map image layers: fetch downloads tile bytes through a per-thread
 * MetOfficeLayerLoader and decode turns them into a Bitmap. Nothing goes to disk;
 * createMemoryCache sizes an LRU memory cache from the device memory class and records its size in
 * KB, which onTilesChanged reads later. Until createMemoryCache runs that size is 0, so the sizing
 * check always reports the cache as too small.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.util.List;

import cat.joanpujol.eltemps.android.uk.map.Tile;

import com.google.inject.Inject;

import roboguice.util.Ln;

public final class MapTileBitmapCache extends BaseTileCache<Bitmap> {

	private int cacheSizeKb;

	/**
	 * Fully transparent placeholder returned while a tile is pending or its cached bitmap was
	 * recycled.
	 */
	private Bitmap emptyBitmap = Bitmap.createBitmap(256, 256,
			Bitmap.Config.ALPHA_8);

	private ThreadLocal<MetOfficeLayerLoader> fetchers;

	@Override
	protected final Object decode(byte[] bytes) {
		return decodeBytes(bytes);
	}

	@Inject
	public MapTileBitmapCache(Context context) {
		super(context);
		this.emptyBitmap.eraseColor(Color.TRANSPARENT);
		this.fetchers = new LayerLoaderThreadLocal(this, context);
	}

	@Override
	protected final TileCache<Tile, Bitmap> createMemoryCache() {
		ActivityManager activityManager = (ActivityManager) this.context
				.getSystemService(Context.ACTIVITY_SERVICE);

		// The cache gets one 4.5th of the memory class in bytes; e.g. a 64 MB class gives 67108864
		// / 4.5 = 14913080 bytes, about 14563 KB.
		int maxMemory = (int) (activityManager.getMemoryClass() * 1024 * 1024 / 4.5d);
		this.cacheSizeKb = (maxMemory / 1024);
		AppLogger
				.log("Memory is " + activityManager.getMemoryClass() + "Mb cache is " + maxMemory / 1024 + "K");
		Ln.v("I will use a cache size of %d K", new Object[] { Integer
				.valueOf(maxMemory / 1024) });
		return new BitmapLruCache(maxMemory);
	}

	@Override
	protected final void onTilesChanged(List tiles) {
		super.onTilesChanged(tiles);
		int minCount = tiles.size() * 2 + 4;
		int tileSize = 256;
		// Each tile counts as 256 KB and the wanted count is twice the tiles plus 4; e.g. 10 tiles
		// want 24, and 14563 KB allows 56, so the cache is reported big enough.
		int maxTiles = this.cacheSizeKb / tileSize;
		if (maxTiles >= minCount) {
			Ln.e(
					"Memory cache is correctly sized. We can have %d and want %d",
					new Object[] { Integer.valueOf(maxTiles),
							Integer.valueOf(minCount) });
			return;
		}
		Ln.i(
				"Memory cache is NOT big enough. We can have only %d and we want %d",
				new Object[] { Integer.valueOf(maxTiles),
						Integer.valueOf(minCount) });
	}

	@Override
	protected final boolean isDiskCached() {
		return false;
	}

	@Override
	protected final boolean isPersistent() {
		return false;
	}

	@Override
	protected final Class<Bitmap> getValueClass() {
		return null;
	}

	@Override
	protected final Object fetch(Tile tile) throws DataException {
		MetOfficeLayerLoader fetcher = this.fetchers.get();
		return fetcher.getTiles(tile);
	}

	public final Bitmap getTileBitmap(Tile tile) {
		Object bitmap = null;
		// Returns null for a tile not in the loaded tiles and the placeholder for a pending one. A
		// missing or recycled bitmap re-queues the tile; a recycled one is replaced by the
		// placeholder, while a missing one still returns null.
		if (getLoadedTiles().containsKey(tile)) {
			if (getPendingLoading().containsKey(tile)) {
				bitmap = this.emptyBitmap;
			} else {
				bitmap = (Bitmap) getMemoryCache().get(tile);
				if ((bitmap == null) || (((Bitmap) bitmap).isRecycled())) {
					Ln
							.d("Ensure tile %s is in pendingLoading with memory priority. Recycled=%b",
									new Object[] { tile,
											bitmap != null ? Boolean
													.valueOf(((Bitmap) bitmap)
															.isRecycled()) : null });
					ensurePending(tile);
					if (bitmap != null) {
						bitmap = this.emptyBitmap;
					}
				} else {
					Ln.d("Bitmap loaded from memory for tile %s",
							new Object[] { tile });
				}
			}
		} else {
			Ln.d(
					"Asking for a tile that is not loaded in getTileBitmap: %s",
					new Object[] { tile });
		}
		return ((Bitmap) bitmap);
	}

	private static Bitmap decodeBytes(byte[] bytes) {
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}
}
