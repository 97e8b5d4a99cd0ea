/*
 * Pairs a concurrent map from tile to loaded value with a set of tiles still pending, built on a
 * ConcurrentHashMap. Both are handed out by reference, so callers change them in place, and
 * toString shows only the pending set.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.map.Tile;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the tiles of one overlay together with the tiles still pending.
 */
final class TileBucket<T> {
   private ConcurrentHashMap<Tile, T> tiles = new ConcurrentHashMap<Tile, T>();
   private Set<Tile> pendingTiles = new MapBackedSet<Tile>(new ConcurrentHashMap<Tile, Boolean>());

   public final ConcurrentHashMap<Tile, T> getTiles() {
      return tiles;
   }

   public final Set<Tile> getPendingTiles() {
      return pendingTiles;
   }

   @Override
   public final String toString() {
      return "[" + pendingTiles + "]";
   }
}
