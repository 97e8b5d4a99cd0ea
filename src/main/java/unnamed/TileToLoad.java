/*
 * Queue entry for a tile waiting to load, ordered so that tiles already in memory come first and
 * the rest follow in creation order. Each instance takes the next number from a shared atomic
 * counter as it is built. Equality and hashing use only the tile and the in-pack flag, while
 * ordering uses the in-memory flag and the sequence number.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.map.Tile;

import java.util.concurrent.atomic.AtomicLong;

final class TileToLoad implements Comparable {
   static final AtomicLong SEQUENCE = new AtomicLong(0);

   /**
    * The initializer runs before the constructor body, so numbers follow construction order across
    * threads, starting at 0.
    */
   private long seqNum = SEQUENCE.getAndIncrement();
   private Tile tile;
   private boolean inMemory;
   private boolean inPack;

   @Override
   public final int compareTo(Object another) {
      return compareWithOther((TileToLoad) another);
   }

   public TileToLoad(Tile tile, boolean inMemory, boolean inPack) {
      this.tile = tile;
      this.inMemory = inMemory;
      this.inPack = inPack;
   }

   public final Tile getTile() {
      return tile;
   }

   final void setTile(Tile tile) {
      this.tile = tile;
   }

   private int compareWithOther(TileToLoad other) {
      // Entries equal by tile and in-pack compare as 0 even when their in-memory flags differ, so
      // a sorted set keeps only one of them.
      if (this == other || equals(other)) {
         return 0;
      }

      if (inMemory != other.inMemory) {
         return inMemory ? -1 : 1;
      } else {
         // Sequence numbers are unique, so this branch never returns 0: entries 4 and 9, both not
         // in memory, give -1 for 4 against 9.
         return seqNum < other.seqNum ? -1 : 1;
      }
   }

   public final boolean isInMemory() {
      return inMemory;
   }

   public final boolean isInPack() {
      return inPack;
   }

   public final void setInPack(boolean inPack) {
      this.inPack = inPack;
   }

   @Override
   public final int hashCode() {
      final int prime = 31;
      int result = 1;
      // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
      result = prime * result + (inPack ? 1231 : 1237);
      result = prime * result + ((tile == null) ? 0 : tile.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null) {
         return false;
      }
      if (getClass() != obj.getClass()) {
         return false;
      }
      TileToLoad other = (TileToLoad) obj;
      if (inPack != other.inPack) {
         return false;
      }
      if (tile == null) {
         if (other.tile != null) {
            return false;
         }
      } else if (!tile.equals(other.tile)) {
         return false;
      }
      return true;
   }

   @Override
   public final String toString() {
      return "TileToLoad [seqNum=" + seqNum + ", tile=" + tile + ", inMemory=" + inMemory + ", inPack="
            + inPack + "]";
   }
}
