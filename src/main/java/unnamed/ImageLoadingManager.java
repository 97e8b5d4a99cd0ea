package unnamed;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Message;

import cat.joanpujol.eltemps.android.uk.map.Tile;
import cat.joanpujol.eltemps.android.uk.mapoverlay.OverlayLoadingManagerBase;

import java.lang.ref.WeakReference;
import java.util.Map;

import roboguice.util.Ln;

/**
 * Loads the images of an ImageOverlay's layer: the time step shown, then the ones next to it, and
 * shows a time step once its image has loaded. Holds the overlay weakly so queued messages do not
 * keep it alive.
 */
final class ImageLoadingManager extends OverlayLoadingManagerBase<Bitmap> {

    private WeakReference<ImageOverlay> overlayRef;

    ImageLoadingManager(ImageOverlay overlay) {
        super(new WeakReference<BaseTileCache<Bitmap>>(overlay.tileLoader),
                new WeakReference<ForecastSource>(overlay.getModel()),
                new WeakReference<ConnectivityManager>(overlay.connectivity));
        overlayRef = new WeakReference<ImageOverlay>(overlay);
    }

    @Override
    protected final java.util.List<Tile> createOverlayTiles(int toIndex, int fromIndex) {
        return overlayRef.get().createTiles(toIndex);
    }

    @Override
    protected final boolean isCacheEnabled() {
        return true;
    }

    @Override
    protected final void showOverlay(int overlayNumber) {
        overlayRef.get().goToOverlay(overlayNumber, false);
    }

    @Override
    protected final void setAnimating(boolean animating) {
        overlayRef.get().animating = animating;
    }

    @Override
    protected final boolean hasPendingAnimationStep() {
        return overlayRef.get().pendingOverlay != -1;
    }

    @Override
    protected final void onOverlayComplete() {
        overlayRef.get().refreshModel();
    }

    /**
     * 10002 is the image of the time step shown, 10010 the loaded pack of a time step to show next,
     * 10003 an animation step and 10005 a check of the images of the shown time steps.
     */
    @Override
    public final void handleMessage(Message message) {
        ImageOverlay overlay = overlayRef.get();
        if (overlay == null || overlay.paused) {
            Ln.d("Ignoring message %s because the image overlay is paused", message);
            return;
        }
        TileOverlayManager model = overlay.getModel();
        if (message.what == 10002) {
            Tile tile = ((TileValue<?>) message.obj).getTile();
            if (tile.getOverlayNumber() == model.getSelectedIndex()) {
                model.setAvailable(false);
                loadNextOverlay(tile.getOverlayNumber(), false);
                loadPendingAdjacents();
                overlay.refreshModel();
            }
            overlay.invalidateMap();
        } else if (message.what == 10010) {
            Map<Tile, Bitmap> pack = (Map<Tile, Bitmap>) message.obj;
            int loadedOverlayNumber = pack.keySet().iterator().next().getOverlayNumber();
            boolean advance = false;
            if (loadedOverlayNumber == overlay.pendingOverlay) {
                overlay.pendingOverlay = -1;
                model.setCurrentOverlayNumber(loadedOverlayNumber);
                overlay.invalidateMap();
                advance = model.isVisible();
            }
            loadNextOverlay(loadedOverlayNumber, true);
            loadPendingAdjacents();
            onOverlayComplete();
            if (advance) {
                advanceAnimation();
            }
        } else if (message.what == 10003) {
            if (model.isVisible()) {
                onAdvanceAnimation();
            }
        } else if (message.what == 10005) {
            checkTilesLoaded();
        }
    }
}
