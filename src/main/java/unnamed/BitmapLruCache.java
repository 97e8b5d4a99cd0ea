/*
 * Cache keyed by tile that weighs each bitmap by its pixel bytes and recycles a bitmap once it
 * leaves the cache. TileCache's untyped sizing and removal hooks are cast and passed to typed
 * helpers here.
 */
package unnamed;

import android.graphics.Bitmap;

import cat.joanpujol.eltemps.android.uk.map.Tile;

import roboguice.util.Ln;

final class BitmapLruCache extends TileCache {
   @Override
   protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
      releaseBitmap(evicted, (Tile) key, (Bitmap) oldValue, (Bitmap) newValue);
   }

   @Override
   protected final int sizeOf(Object key, Object value) {
      int ret = sizeOfBitmap((Bitmap) value);
      return ret;
   }

   public BitmapLruCache(int maxSize) {
      super(maxSize);
   }

   private static int sizeOfBitmap(Bitmap bitmap) {
      // Weight is bytes per row times rows, so a bitmap 256 rows high with 1024 bytes per row
      // counts 262144 against maxSize.
      return bitmap.getRowBytes() * bitmap.getHeight();
   }

   private void releaseBitmap(boolean evicted, Tile key, Bitmap oldValue, Bitmap newValue) {
      super.entryRemoved(evicted, key, oldValue, newValue);
      Ln.d("Releasing bitmap for tile %s. Evicted=%b. Recycled bitmap=%s", key, evicted, oldValue);

      // Recycling frees the old bitmap's pixels, so any view still holding it can no longer draw
      // it.
      oldValue.recycle();

   }
}
