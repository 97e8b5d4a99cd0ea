package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;

import cat.joanpujol.eltemps.android.uk.map.MapData;
import cat.joanpujol.eltemps.android.uk.map.Tile;
import cat.joanpujol.eltemps.android.uk.map.model.MapTimestep;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import roboguice.util.Ln;

/**
 * Overlay of the image layers (rain radar, satellite, pressure, temperature...). It draws the image
 * of the selected time step of the selected layer over the area the layer images cover, and moves
 * through the time steps by hand or playing them in turn. Its model (TileOverlayManager) holds the
 * layers and the selection; each time step is one tile, whose image MapTileBitmapCache loads.
 */
public final class ImageOverlay extends Overlay implements ForecastListener {

    /** Every layer image covers the same area around the British Isles, from its north-west corner. */
    private static final double NORTH = 61.0;
    private static final double WEST = -12.0;
    /** Degrees of latitude and of longitude a layer image covers. */
    private static final double LATITUDE_SPAN = 13.0;
    private static final double LONGITUDE_SPAN = 17.0;

    private static final String[] LAYER_ALIASES = {"radar", "temperature", "cloudvis", "raincloud", "cloudir",
            "pressure", "lightning"};

    private final TileOverlayManager model;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    MapTileBitmapCache tileLoader;
    ConnectivityManager connectivity;
    MapView mapView;
    /**
     * Paused until the first resume: nothing loads and the loading manager drops its messages.
     */
    boolean paused = true;
    /** The time step being loaded to be shown next, or -1. */
    int pendingOverlay = -1;
    /** Set by the loading manager while an animation step waits for its image. */
    boolean animating;

    private ImageLoadingManager loadingManager;

    @Inject
    public ImageOverlay(MapTileBitmapCache tileLoader, ConnectivityManager connectivity) {
        this.tileLoader = tileLoader;
        this.connectivity = connectivity;
        model = new TileOverlayManager();
        model.addListener(this);
        // Built after the fields above, which the manager reads.
        loadingManager = new ImageLoadingManager(this);
        tileLoader.setLoadingManager(loadingManager);
        loadingManager.scheduleTilesCheck();
    }

    public final TileOverlayManager getModel() {
        return model;
    }

    public final MapData getLayers() {
        return model.getLayerSet();
    }

    /**
     * Takes a new set of layers. The layer shown stays the same if the new set has it; otherwise
     * the first known layer there is, the rain radar first.
     */
    public final void setLayers(MapData layers) {
        String type = model.getType();
        model.setLayerSet(layers);
        model.setFeatures(new ArrayList<LatLng>(Arrays.asList(new LatLng(NORTH, WEST))));
        if (type == null || layers.getLayer(type) == null) {
            type = firstLayer(layers);
        }
        if (type != null) {
            model.setLayer(type);
            refreshModel();
        }
    }

    private static String firstLayer(MapData layers) {
        for (String alias : LAYER_ALIASES) {
            if (layers.getLayer(alias) != null) {
                return alias;
            }
        }
        return null;
    }

    public final void pause() {
        Ln.d("ImageOverlay pause()");
        paused = true;
        tileLoader.pause();
        loadingManager.clear();
    }

    public final void resume() {
        Ln.d("ImageOverlay resume()");
        paused = false;
        tileLoader.resume();
        if (model.getSelectedIndex() != -1) {
            loadCurrentOverlay();
            if (model.isVisible()) {
                loadingManager.advanceAnimation();
            }
            refreshModel();
        }
    }

    public final void destroy() {
        Ln.d("ImageOverlay destroy()");
        model.clearListeners();
        tileLoader.pause();
        loadingManager.removeCallbacksAndMessages(null);
    }

    public final void showNextOverlay() {
        goToOverlay(model.getSelectedIndex() + 1, false);
    }

    public final void showPreviousOverlay() {
        goToOverlay(model.getSelectedIndex() - 1, false);
    }

    /**
     * Starts or stops playing the time steps in turn.
     */
    public final void togglePlay() {
        model.setVisible(!model.isVisible());
        if (model.isVisible()) {
            loadingManager.advanceAnimation();
        }
        refreshModel();
    }

    /**
     * Shows the time step at that position of the layer: at once when selectNow, else once its
     * image has loaded.
     */
    public final void selectImageLayer(int index, boolean selectNow) {
        goToOverlay(index, selectNow);
    }

    final void goToOverlay(int overlayNumber, boolean selectNow) {
        if (model.getSelectedIndex() == -1 || overlayNumber < 0 || overlayNumber >= model.getDayCount()) {
            Ln.d("Ignoring goToOverlay %d", overlayNumber);
            return;
        }
        List<Tile> tiles = model.getForecastsForDay(overlayNumber);
        if (tiles == null) {
            tiles = createTiles(overlayNumber);
            model.setDayForecasts(overlayNumber, tiles);
        }
        if (selectNow) {
            pendingOverlay = -1;
            model.setCurrentOverlayNumber(overlayNumber);
            refreshModel();
        } else {
            // The switch happens when the loading manager gets the loaded pack of this time step.
            pendingOverlay = overlayNumber;
            tileLoader.loadTiles(tiles, false, true, true);
        }
    }

    /**
     * The tiles of a time step of the current layer: its one image.
     */
    final List<Tile> createTiles(int overlayNumber) {
        MapTimestep step = model.getLayer().getTimes().get(overlayNumber);
        List<Tile> tiles = new ArrayList<Tile>(1);
        tiles.add(new Tile(String.valueOf(NORTH), String.valueOf(WEST), 0, step.getUrl(), model.getType(), step.getTime(),
                null, overlayNumber));
        return tiles;
    }

    /**
     * Asks for the image of the time step shown, unless the overlay is paused.
     */
    private void loadCurrentOverlay() {
        int current = model.getSelectedIndex();
        List<Tile> tiles = model.getForecastsForDay(current);
        if (tiles == null) {
            tiles = createTiles(current);
            model.setDayForecasts(current, tiles);
        }
        if (!paused) {
            model.setAvailable(true);
            tileLoader.loadTiles(tiles);
        }
        invalidateMap();
    }

    final void refreshModel() {
        model.refresh();
    }

    final void invalidateMap() {
        if (mapView != null) {
            mapView.invalidate();
        }
    }

    /**
     * Draws the image of the time step shown, stretched over the area it covers.
     */
    @Override
    public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
        this.mapView = mapView;
        if (shadow || paused || model.getSelectedIndex() == -1) {
            return;
        }
        List<Tile> tiles = model.getForecasts();
        if (tiles == null) {
            return;
        }
        Point topLeft = new Point();
        Point bottomRight = new Point();
        for (Tile tile : tiles) {
            Bitmap bitmap = tileLoader.getTileBitmap(tile);
            LatLng corner = model.findFeature(tile);
            if (bitmap != null && corner != null) {
                mapView.getProjection().toPixels(toGeoPoint(corner.latitude, corner.longitude), topLeft);
                mapView.getProjection().toPixels(
                        toGeoPoint(corner.latitude - LATITUDE_SPAN, corner.longitude + LONGITUDE_SPAN), bottomRight);
                canvas.drawBitmap(bitmap, null, new Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y), paint);
            }
        }
    }

    private static GeoPoint toGeoPoint(double latitude, double longitude) {
        return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
    }

    /**
     * A new time step is shown: its image is asked for.
     */
    @Override
    public final void onOverlayChanged() {
        loadCurrentOverlay();
    }

    /**
     * A new layer is shown: the loading of the old one stops.
     */
    @Override
    public final void onLayerChanged() {
        pendingOverlay = -1;
        loadingManager.clear();
        invalidateMap();
    }

    /**
     * A time step has finished loading: a waiting animation goes on.
     */
    @Override
    public final void onTilesLoaded() {
        if (model.isVisible() && animating && pendingOverlay == -1) {
            loadingManager.advanceAnimation();
        }
    }

    @Override
    public final void setSource(ForecastSource forecastSource) {
    }

    @Override
    public final void setLoading(boolean loading) {
    }
}
