/*
 * Tracks the selected map layer and time step, the tile list and loaded flag for each time step,
 * and pushes this state to ForecastListener objects. setLayerSet and then setLayer must come
 * before the time-step queries, because setLayer sizes the per-timestep storage and selects the
 * time step nearest now. Many mutators set a changed flag, and some also fire immediate callbacks
 * (layer changed, overlay changed, tiles loaded, loading). refresh later hands the whole manager
 * to each listener through setSource, but only when something changed. hasData, isOffline and
 * getIndex read the loaded flags of the time steps next to the current one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cat.joanpujol.eltemps.android.uk.map.MapData;
import cat.joanpujol.eltemps.android.uk.map.model.MapLayer;
import cat.joanpujol.eltemps.android.uk.map.model.MapTimestep;
import cat.joanpujol.eltemps.android.uk.map.Tile;

import roboguice.util.Ln;

/**
 * Keeps the state of the map tile overlays and notifies its listeners of the changes.
 */
public final class TileOverlayManager implements ForecastSource {

    /**
     * One slot per time step of the current layer, kept in step with tileLoaded and
     * currentLayer.getTimes() by index; slots stay null until setDayForecasts fills them.
     */
    private List<List<Tile>> tilesPerOverlay;

    private MapTimestep currentOverlay;

    private MapData layerSet;

    private MapLayer currentLayer;

    private String currentLayerName;

    private List<LatLng> features;

    /**
     * Index of the selected time step; it stays -1 until setLayer picks one.
     */
    private int currentOverlayNumber = -1;

    private List<ForecastListener> listeners;

    /**
     * Dirty flag set by many mutators and cleared by refresh once the listeners have been updated.
     */
    private boolean changed = false;

    /**
     * Per-timestep flag set by setSelectedIndex; it is separate from whether a tile list is stored
     * for that time step.
     */
    private boolean[] tileLoaded;

    private boolean loaded = false;

    private int loadCount;

    private boolean loadingCurrent = false;

    private boolean visible;

    private long loadTime;

    private Set<Tile> selectedTiles;

    public TileOverlayManager() {
        super();
        features = new ArrayList<LatLng>();
        listeners = new ArrayList<ForecastListener>();
        selectedTiles = new HashSet<Tile>();
    }

    public MapData getLayerSet() {
        return layerSet;
    }

    public MapLayer getLayer() {
        return currentLayer;
    }

    public void setLayerSet(MapData layerSet) {
        this.layerSet = layerSet;
        currentLayer = null;
        changed = true;
    }

    public String getType() {
        return currentLayerName;
    }

    public void setLayer(String newLayer) {
        Ln.e("Current layer changed to %s", newLayer);
        this.currentLayerName = newLayer;
        // getLayer can return null (hasLayer tests for that), and the next line would then throw
        // NullPointerException; layerSet must also be set before this call.
        currentLayer = layerSet.getLayer(newLayer);
        int index = findCurrentIndex(currentLayer.getTimes());
        int settedSize = currentLayer.getTimes().size();
        tilesPerOverlay = new ArrayList<List<Tile>>(settedSize);
        tileLoaded = new boolean[settedSize];
        for (int i = 0; i < settedSize; i++) {
            tilesPerOverlay.add(null);
        }
        changed = true;
        // Listeners hear about the layer change before setCurrentOverlayNumber fires the overlay
        // change, and both storage arrays are already resized by then.
        notifyLayerChanged();
        setCurrentOverlayNumber(index);
    }

    @Override
    public int getDayCount() {
        return tilesPerOverlay.size();
    }

    public List<LatLng> getFeatures() {
        return features;
    }

    public LatLng findFeature(Tile tile) {
        int index = getForecasts().indexOf(tile);
        // Features are matched to tiles by position: the tile's index in the current time step's
        // list picks the feature at the same index.
        return index >= 0 ? getFeatures().get(index) : null;
    }

    public void setFeatures(List<LatLng> features) {
        this.features = features;
        changed = true;

    }

    @Override
    public int getSelectedIndex() {
        return currentOverlayNumber;
    }

    public void setCurrentOverlayNumber(int currentOverlayNumber) {
        Ln.e("setCurrentOverlayNumber to %d", currentOverlayNumber);
        this.currentOverlayNumber = currentOverlayNumber;
        // The number must lie within the layer's times, or get throws IndexOutOfBoundsException
        // before currentOverlay and the listeners are updated.
        this.currentOverlay = currentLayer.getTimes().get(currentOverlayNumber);
        changed = true;
        notifyOverlayChanged();
    }

    /**
     * @return the currentOverlay
     */
    public MapTimestep getCurrentOverlay() {
        layerSet.getLayer(currentLayerName);
        return currentOverlay;
    }

    @Override
    public List<Tile> getForecastsForDay(int index) {
        return tilesPerOverlay.get(index);
    }

    /**
     * Unlike firstLoadedOverlay, this checks stored tile lists rather than loaded flags, and it
     * returns null, not -1, when there is none.
     */
    public Integer findFirstLoaded() {
        for (int i = 0; i < tilesPerOverlay.size(); i++) {
            if (tilesPerOverlay.get(i) != null) {
                return Integer.valueOf(i);
            }
        }
        return null;
    }

    @Override
    public List<Tile> getForecasts() {
        return getForecastsForDay(getSelectedIndex());
    }

    @Override
    public void setDayForecasts(int index, List<Tile> forecasts) {
        tilesPerOverlay.set(index, forecasts);
        changed = true;
    }

    private static int findCurrentIndex(List<MapTimestep> prototypeOverlays) {
        Calendar now = Calendar.getInstance();
        int i = 0;
        int selectedIndex = 0;

        for (MapTimestep overlay : prototypeOverlays) {
            Calendar cal = overlay.getTime();
            // Stops at the first time step after now and keeps the one before it: for steps at
            // 09:00, 12:00 and 15:00 with now at 13:00, the result is 1. If the first step is
            // already in the future, or the list is empty, the result is 0.
            if (cal.after(now)) {
                break;
            }
            selectedIndex = i;
            i++;

        }
        return selectedIndex;
    }

    @Override
    public boolean isHighlighted(int index) {
        return tileLoaded[index];
    }

    @Override
    public void setSelectedIndex(int index) {
        // The local loaded holds this index's previous flag and hides the field of the same name;
        // listeners get onTilesLoaded only on the first change from false to true.
        boolean loaded = tileLoaded[index];
        tileLoaded[index] = true;
        if (!loaded) {
            changed = true;
            Logger.debug("Tiles for overlay number " + index + " loaded.");
            notifyTilesLoaded();
        }
    }

    @Override
    public boolean hasData() {
        // True only when the next time step is loaded; at the last index, for example 3 of 4, the
        // test 4 < 4 fails and the result is false.
        return currentOverlayNumber + 1 < tileLoaded.length ? tileLoaded[currentOverlayNumber + 1] : false;
    }

    /**
     * Returns the next overlay index if it is loaded, otherwise the first loaded one.
     * 
     * @return index of a loaded overlay or -1 if no overlay is loaded
     */
    @Override
    public int getIndex() {
        if (currentOverlayNumber + 1 < tileLoaded.length && tileLoaded[currentOverlayNumber + 1]) {
            return currentOverlayNumber + 1;
        }

        // be sure we return a loaded index
        return firstLoadedOverlay();
    }

    /**
     * First loaded overlay or -1 if no overlay is loaded
     * 
     * @return index of the first loaded overlay
     */
    private int firstLoadedOverlay() {
        for (int i = 0; i < tileLoaded.length; i++) {
            if (tileLoaded[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isOffline() {
        // Mirror of hasData for the previous time step; the result is false at index 0.
        return currentOverlayNumber - 1 >= 0 ? tileLoaded[currentOverlayNumber - 1] : false;
    }

    /**
     * Keeps the layer, the array sizes and the selected index, and clears only the loaded state;
     * features become null until setFeatures runs again.
     */
    public void reset() {
        if (tileLoaded != null) {
            for (int i = 0; i < tileLoaded.length; i++) {
                tileLoaded[i] = false;
            }
        }
        if (tilesPerOverlay != null) {
            for (int i = 0; i < tilesPerOverlay.size(); i++) {
                tilesPerOverlay.set(i, null);
            }
        }
        loaded = false;
        loadCount = 0;
        loadTime = 0;
        changed = true;
        features = null;
    }

    public void addListener(ForecastListener forecastListener2) {
        listeners.add(forecastListener2);
    }

    public void clearListeners() {
        listeners.clear();
    }

    private void notifyTilesLoaded() {
        for (ForecastListener responder : listeners) {
            responder.onTilesLoaded();

        }
    }

    private void notifyLayerChanged() {
        for (ForecastListener responder : listeners) {
            responder.onLayerChanged();

        }
    }

    private void notifyOverlayChanged() {
        for (ForecastListener responder : listeners) {
            responder.onOverlayChanged();

        }

    }

    /**
     * Refresh values of TileOverlayManagere to all listeners
     */
    public void refresh() {
        // Nothing is sent when no listener is registered or nothing has changed since the last
        // refresh.
        if (listeners == null || listeners.isEmpty() || !isChanged()) {
            return;
        }
        for (ForecastListener responder : listeners) {
            // Each listener receives the whole manager and reads what it needs from it.
            responder.setSource(this);
            clearChanged();
        }
    }

    @Override
    public void setAvailable(boolean b) {
        // Repeated calls with the same value neither mark a change nor notify listeners.
        if (loadingCurrent != b) {
            Logger.debug("Loading current tiles=" + b);
            loadingCurrent = b;
            changed = true;
            notifyLoadingCurrent(b);
        }
    }

    private void notifyLoadingCurrent(boolean b) {
        for (ForecastListener responder : listeners) {
            responder.setLoading(b);

        }
    }

    public boolean hasLayer(String layerName) {
        return layerSet.getLayer(layerName) != null;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed = true;
    }

    private boolean isChanged() {
        return changed;
    }

    private void clearChanged() {
        changed = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void markLoaded(boolean value, int count) {
        loaded = value;
        loadCount = count;
        loadTime = System.currentTimeMillis();
    }

    public Set<Tile> getSelectedTiles() {
        // The live set is returned, so callers' changes alter this manager's selection.
        return selectedTiles;
    }

    public int getLoadCount() {
        return loadCount;
    }

    @Override
    public Calendar getDate() {
        MapTimestep overlay = getCurrentOverlay();
        return overlay.getTime();
    }

    public List<Calendar> getOverlayTimes() {
        // Builds a new list on each call, in the order of the layer's time steps.
        List<Calendar> result = new ArrayList<Calendar>();
        List<MapTimestep> overlays = currentLayer.getTimes();
        for (MapTimestep overlay : overlays) {
            result.add(overlay.getTime());
        }
        return result;
    }
}
