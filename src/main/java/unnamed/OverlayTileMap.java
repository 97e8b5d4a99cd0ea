/*
 * Registry of tile buckets keyed by integer overlay id, creating an empty bucket the first time an
 * id is asked for. Lookup and clear are synchronized on this object; toString lists only overlays
 * that still have pending tiles.
 */
package unnamed;

import android.util.SparseArray;

final class OverlayTileMap<T> {
   private SparseArray<TileBucket<T>> overlays = new SparseArray<TileBucket<T>>();

   public final synchronized TileBucket<T> tilesForOverlay(int overlayId) {
      TileBucket<T> tiles = overlays.get(overlayId);
      if (tiles == null) {
         tiles = new TileBucket<T>();
         // SparseArray.append is quickest for keys larger than all present ones and falls back to
         // a normal insert otherwise, so ids may arrive in any order.
         overlays.append(overlayId, tiles);
      }

      return tiles;
   }

   public final synchronized void clear() {
      overlays.clear();
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < overlays.size(); i++) {
         // Example: overlays 1 and 2, where only 2 has pending tiles, produce a single line for
         // overlay 2.
         if (overlays.valueAt(i) != null && !overlays.valueAt(i).getPendingTiles().isEmpty()) {
            sb.append("        remaining for overlay ").append(overlays.keyAt(i)).append(" ")
                  .append(overlays.valueAt(i)).append("\n");
         }
      }

      return sb.toString();
   }
}
