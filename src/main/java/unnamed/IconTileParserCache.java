/*
 * Tile cache whose values are TileData: fetch downloads a tile through a per-thread
 * ServerMapParser and decode parses the bytes through a per-thread MOIconTileForecastParser. It
 * keeps results on disk and marks them persistent, and supplies no memory cache of its own.
 */
package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.uk.map.Tile;
import cat.joanpujol.eltemps.android.uk.service.MOIconTileForecastParser;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;

public final class IconTileParserCache extends BaseTileCache<TileData> {

	private ThreadLocal<ServerMapParser> serverMapParsers;
	private ThreadLocal<MOIconTileForecastParser> iconParsers;

	@Override
	protected final Object decode(byte[] bytes) {
		return parseIconTiles(bytes);
	}

	@Inject
	public IconTileParserCache(Context context) {
		super(context);
		this.serverMapParsers = new ServiceThreadLocal(this, context);
		this.iconParsers = new IconParserThreadLocal(this, context);
	}

	/**
	 * Synchronized on the cache, so only one thread parses at a time even though each thread holds
	 * its own parser instance.
	 */
	private synchronized TileData parseIconTiles(byte[] bytes) {
		MOIconTileForecastParser parser = this.iconParsers
				.get();
		return (TileData) parser.parse(new ByteArrayInputStream(bytes));
	}

	@Override
	protected final boolean isDiskCached() {
		return true;
	}

	@Override
	protected final Object fetch(Tile tile) {
		ServerMapParser parser = this.serverMapParsers.get();
		return parser.fetchTile(tile);
	}

	@Override
	protected final TileCache<Tile, TileData> createMemoryCache() {
		return null;
	}

	@Override
	protected final boolean isPersistent() {
		return true;
	}

	@Override
	protected final Class<TileData> getValueClass() {
		return TileData.class;
	}
}
