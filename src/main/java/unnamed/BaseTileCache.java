package unnamed;

import android.content.Context;
import android.os.Handler;

import cat.joanpujol.eltemps.android.uk.map.Tile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import roboguice.util.Ln;

/**
 * Loads the tiles of a map overlay in the background and keeps them: in a memory cache
 * (createMemoryCache, may be null) and, when isDiskCached, as the fetched bytes in a folder (of the
 * files folder when isPersistent, else of the cache folder). A tile is taken from memory, then from
 * disk, then fetched; decode turns the bytes into the value.
 *
 * <p>Results go to the loading manager's Handler: message 10002 with a TileValue for each tile on
 * display (loadTiles(List), ensurePending), and 10010 with a Map of tile to value when every tile of
 * a pack (the tiles of one overlay asked for at once) has been loaded. Tiles asked for with memory
 * priority load first, the rest in the order asked. A tile whose load gives no value (a fetch or decode error) is
 * blank: it counts as loaded and is sent with a null value.
 *
 * @param <V> the kind of value a tile holds
 */
public abstract class BaseTileCache<V> {

    private static final int MSG_TILE_LOADED = 10002;
    private static final int MSG_PACK_LOADED = 10010;
    private static final int LOADER_THREADS = 2;

    protected Context context;

    private TileCache<Tile, V> memoryCache;
    private boolean memoryCacheCreated;
    /** Tiles asked for since the last clearLoadedTiles. */
    private final Map<Tile, Boolean> loadedTiles = new ConcurrentHashMap<Tile, Boolean>();
    /** Tiles waiting to be loaded, with their request. */
    private final Map<Tile, TileToLoad> pendingLoading = new ConcurrentHashMap<Tile, TileToLoad>();
    private final Set<Tile> blankTiles = new MapBackedSet<Tile>(new ConcurrentHashMap<Tile, Boolean>());
    private final List<TileBucket<V>> packs = new CopyOnWriteArrayList<TileBucket<V>>();
    private final ThreadPoolExecutor loader;
    private final Object pauseLock = new Object();
    private boolean paused;
    private volatile Handler loadingManager;
    private FileCache diskCache;

    public BaseTileCache(Context context) {
        this.context = context;
        loader = new ThreadPoolExecutor(LOADER_THREADS, LOADER_THREADS, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>());
        // Idle loader threads end, so a cache that is no longer used holds no thread.
        loader.allowCoreThreadTimeOut(true);
    }

    /** Turns the fetched bytes of a tile into its value. */
    protected abstract Object decode(byte[] bytes);

    /** Fetches the bytes of a tile from the server. */
    protected abstract Object fetch(Tile tile) throws DataException;

    protected abstract TileCache<Tile, V> createMemoryCache();

    protected abstract boolean isDiskCached();

    protected abstract boolean isPersistent();

    /** The class of the values, checked on each decoded value; null checks nothing. */
    protected abstract Class<V> getValueClass();

    /**
     * Called with the tiles of each loadTiles(List) (the tiles on display).
     */
    protected void onTilesChanged(List tiles) {
    }

    public final void setLoadingManager(Handler loadingManager) {
        this.loadingManager = loadingManager;
    }

    protected final Map<Tile, Boolean> getLoadedTiles() {
        return loadedTiles;
    }

    protected final Map<Tile, TileToLoad> getPendingLoading() {
        return pendingLoading;
    }

    protected final synchronized TileCache<Tile, V> getMemoryCache() {
        if (!memoryCacheCreated) {
            memoryCache = createMemoryCache();
            memoryCacheCreated = true;
        }
        return memoryCache;
    }

    /**
     * Loads the tiles on display: each is loaded (again) with memory priority and sent by itself.
     */
    public final void loadTiles(List<Tile> tiles) {
        onTilesChanged(tiles);
        for (Tile tile : tiles) {
            loadedTiles.put(tile, Boolean.TRUE);
            request(tile, true, false);
        }
    }

    /**
     * Returns the values of the tiles that are already loaded (when useCache) and asks for the
     * others, with memory priority when inMemory. The tiles asked for make one pack, sent once they
     * have all loaded; with inPack the pack is sent even when every tile is loaded already. Blank
     * tiles are not asked for again.
     */
    public final List<V> loadTiles(List<Tile> tiles, boolean inMemory, boolean inPack, boolean useCache) {
        List<V> values = new ArrayList<V>();
        List<Tile> missing = new ArrayList<Tile>();
        TileBucket<V> pack = new TileBucket<V>();
        for (Tile tile : tiles) {
            loadedTiles.put(tile, Boolean.TRUE);
            V value = useCache ? getCached(tile) : null;
            if (value != null) {
                values.add(value);
                pack.getTiles().put(tile, value);
            } else if (!useCache || !blankTiles.contains(tile)) {
                missing.add(tile);
            }
        }
        if (!missing.isEmpty()) {
            pack.getPendingTiles().addAll(missing);
            packs.add(pack);
        } else if (inPack) {
            sendPack(pack);
        }
        for (Tile tile : missing) {
            request(tile, inMemory, inPack);
        }
        return values;
    }

    /**
     * Asks again, with memory priority, for a tile that is not waiting to be loaded.
     */
    protected final void ensurePending(Tile tile) {
        if (!pendingLoading.containsKey(tile)) {
            request(tile, true, false);
        }
    }

    /**
     * True when every tile is loaded: in memory, on disk or blank.
     */
    public final boolean isLoaded(List<Tile> tiles) {
        if (tiles == null) {
            return false;
        }
        for (Tile tile : tiles) {
            if (!blankTiles.contains(tile) && !isCached(tile)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when there are no tiles or every one is blank.
     */
    public final boolean isBlank(List<Tile> tiles) {
        return tiles == null || tiles.isEmpty() || blankTiles.containsAll(tiles);
    }

    /**
     * Drops every request not yet loaded; loads under way finish into the caches but are not sent.
     */
    public final void clear() {
        loader.getQueue().clear();
        pendingLoading.clear();
        packs.clear();
    }

    /**
     * Forgets the tiles asked for, the memory cache and the blank tiles (the disk cache stays).
     */
    public final void clearLoadedTiles() {
        loadedTiles.clear();
        blankTiles.clear();
        TileCache<Tile, V> cache = getMemoryCache();
        if (cache != null) {
            cache.clear();
        }
    }

    /** Stops loading until resume; requests keep waiting. */
    public final void pause() {
        synchronized (pauseLock) {
            paused = true;
        }
    }

    public final void resume() {
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
    }

    private void request(Tile tile, boolean inMemory, boolean inPack) {
        TileToLoad pending = pendingLoading.get(tile);
        if (pending != null && (pending.isInMemory() || !inMemory)) {
            // Already waiting with at least this priority; a pack finds it through its pending tiles.
            return;
        }
        TileToLoad toLoad = new TileToLoad(tile, inMemory, inPack);
        pendingLoading.put(tile, toLoad);
        loader.execute(new LoadTask(toLoad));
    }

    private V getCached(Tile tile) {
        TileCache<Tile, V> cache = getMemoryCache();
        V value = cache != null ? cache.get(tile) : null;
        if (value == null && isDiskCached()) {
            String key = diskKey(tile);
            if (getDiskCache().exists(key)) {
                try {
                    value = toValue(decode(getDiskCache().readBytes(key)));
                } catch (Exception e) {
                    Ln.w(e, "Unreadable cached tile %s", tile);
                }
                if (value != null && cache != null) {
                    cache.put(tile, value);
                }
            }
        }
        return value;
    }

    private boolean isCached(Tile tile) {
        TileCache<Tile, V> cache = getMemoryCache();
        return (cache != null && cache.get(tile) != null) || (isDiskCached() && getDiskCache().exists(diskKey(tile)));
    }

    /**
     * Loads one requested tile on a loader thread and sends it where it is awaited.
     */
    private void load(TileToLoad toLoad) {
        waitWhilePaused();
        Tile tile = toLoad.getTile();
        if (pendingLoading.get(tile) != toLoad) {
            // Dropped by clear, or asked for again with a higher priority.
            return;
        }
        V value = getCached(tile);
        if (value == null) {
            try {
                byte[] bytes = (byte[]) fetch(tile);
                if (isDiskCached()) {
                    getDiskCache().writeBytes(diskKey(tile), bytes);
                }
                value = toValue(decode(bytes));
                TileCache<Tile, V> cache = getMemoryCache();
                if (value != null && cache != null) {
                    cache.put(tile, value);
                }
            } catch (Exception e) {
                Ln.w(e, "Error loading tile %s", tile);
            }
        }
        if (value == null) {
            blankTiles.add(tile);
        } else {
            blankTiles.remove(tile);
        }
        if (!pendingLoading.remove(tile, toLoad)) {
            return;
        }
        Handler handler = loadingManager;
        if (toLoad.isInMemory() && handler != null) {
            handler.obtainMessage(MSG_TILE_LOADED, new TileValue<V>(tile, value)).sendToTarget();
        }
        for (TileBucket<V> pack : packs) {
            if (pack.getPendingTiles().remove(tile)) {
                if (value != null) {
                    pack.getTiles().put(tile, value);
                }
                if (pack.getPendingTiles().isEmpty() && packs.remove(pack)) {
                    sendPack(pack);
                }
            }
        }
    }

    /**
     * Sends a loaded pack; a pack of blank tiles only is not sent.
     */
    private void sendPack(TileBucket<V> pack) {
        Handler handler = loadingManager;
        if (handler != null && !pack.getTiles().isEmpty()) {
            handler.obtainMessage(MSG_PACK_LOADED, pack.getTiles()).sendToTarget();
        }
    }

    private V toValue(Object decoded) {
        Class<V> valueClass = getValueClass();
        if (decoded != null && valueClass != null && !valueClass.isInstance(decoded)) {
            Ln.w("Tile decoded as %s instead of %s", decoded.getClass(), valueClass);
            return null;
        }
        return (V) decoded;
    }

    private void waitWhilePaused() {
        synchronized (pauseLock) {
            while (paused) {
                try {
                    pauseLock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private synchronized FileCache getDiskCache() {
        if (diskCache == null) {
            File base = isPersistent() ? context.getFilesDir() : context.getCacheDir();
            diskCache = new FileCache(new File(base, "tiles"), null);
        }
        return diskCache;
    }

    private static String diskKey(Tile tile) {
        String key = tile.getUrl() != null ? tile.getUrl() : tile.getTileKey();
        String name = key.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.length() > 100) {
            name = name.substring(name.length() - 100);
        }
        return name + "_" + Integer.toHexString(key.hashCode());
    }

    /**
     * One tile request on the loader's queue, in the order of TileToLoad.
     */
    private final class LoadTask implements Runnable, Comparable<LoadTask> {
        private final TileToLoad toLoad;

        LoadTask(TileToLoad toLoad) {
            this.toLoad = toLoad;
        }

        @Override
        public void run() {
            load(toLoad);
        }

        @Override
        public int compareTo(LoadTask other) {
            return toLoad.compareTo(other.toLoad);
        }
    }
}
