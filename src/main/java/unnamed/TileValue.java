package unnamed;

import cat.joanpujol.eltemps.android.uk.map.Tile;

/**
 * Pairs a tile with the value loaded for it.
 */
public final class TileValue<T> {
   private Tile tile;

   private T value;

   /**
    * No setters, so the pair stays fixed after construction; neither argument is checked for null.
    */
   public TileValue(Tile tile, T value) {
      this.tile = tile;
      this.value = value;
   }

   public final Tile getTile() {
      return tile;
   }

   public final T getValue() {
      return value;
   }
}
