/*
 * Keeps the state behind a map's icon overlay: a forecast's time steps, the tiles assigned to each
 * step, the overlay items built from each tile's town forecasts, and which steps have loaded.
 * setForecast has to run before the step-indexed methods, because it sizes tileGroups and
 * tileLoaded from the time-step count and selects the first step later than now. addTiles turns
 * each TownForecast into a WeatherOverlayItem stored per tile and rebuilds the flat items list,
 * while markTilesUsed reports the selected step's items to the OverlayItemCache. Many mutators set
 * a dirty flag that notifyIfDirty turns into setSource calls on the listeners, and some changes
 * also fire a specific listener callback at once.
 */
package cat.joanpujol.eltemps.android.uk.mapoverlay;

import android.content.Context;

import cat.joanpujol.eltemps.android.uk.map.Tile;

import com.google.android.maps.GeoPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.util.Ln;

import unnamed.ForecastListener;
import unnamed.ForecastMetadata;
import unnamed.ForecastSource;
import unnamed.TimeStep;
import unnamed.Logger;
import unnamed.OverlayItemCache;
import unnamed.ServerMap;
import unnamed.TileData;
import unnamed.TileTransform;
import unnamed.TownForecast;
import unnamed.WeatherOverlayItem;

public final class MOIconTileOverlayModel implements ForecastSource {
    /**
     * Key for every time-step and overlay lookup in the ServerMap, so all step indices in this
     * class refer to this forecast's steps.
     */
    private String forecastType = "SubdailyForecast";
    private IconType iconType = IconType.WEATHER;

    /**
     * True while loading current tiles.
     */
    private boolean loadingCurrent = false;

    /**
     * Overlays count.
     */
    private int overlayCount;

    /**
     * Tile infos by overlay index.
     */
    private List<List<Tile>> tileGroups = new ArrayList<List<Tile>>();

    /**
     * Current overlay index.
     */
    private int currentOverlayNumber = -1;

    /**
     * Current overlay.
     */
    private TileTransform currentOverlay;

    /**
     * Last update time to the cache in milliseconds.
     */
    private long lastUpdateTime;

    /**
     * The refresh count given the last time the cached data state was set.
     */
    private int refreshCount;

    /**
     * Indicate if there are in-cache data loaded.
     */
    private boolean hasCachedData;

    /**
     * Set by most mutators and cleared only through notifyIfDirty or setDirty(false); while true,
     * listeners have not yet been handed this model through setSource.
     */
    private boolean dirty = false;

    /**
     * True if any of the tiles of each index has been loaded.
     */
    private boolean[] tileLoaded;

    private List<ForecastListener> listeners = new ArrayList<ForecastListener>();

    /**
     * A tile with no entry here is reported by getMissingTiles, while a tile stored with an empty
     * list counts as present.
     */
    private Map<Tile, List<WeatherOverlayItem>> itemsByTile = new HashMap<Tile, List<WeatherOverlayItem>>();
    private OverlayItemCache usageTracker = new OverlayItemCache(this);
    /**
     * Flat copy of every list in itemsByTile, rebuilt by flattenItems; getItem indexes into it,
     * and its order follows HashMap iteration rather than the order tiles were added.
     */
    private List<WeatherOverlayItem> items = new ArrayList<WeatherOverlayItem>();
    private boolean refreshEnabled;
    private ServerMap forecast;
    private Context context;

    public MOIconTileOverlayModel(Context context) {
        this.context = context;
    }

    /**
     * Returns the live map, not a copy, so callers see and can change the model's own entries.
     */
    public static Map getItemsByTile(MOIconTileOverlayModel model) {
        return model.itemsByTile;
    }

    public final int getItemCount() {
        return items.size();
    }

    /**
     * Needs setForecast to have run first, since forecast is null until then.
     */
    public final List<TileTransform> getOverlays() {
        return forecast.getOverlays(forecastType);
    }

    public final WeatherOverlayItem getItem(int index) {
        return items.get(index);
    }

    /**
     * Builds one item per TownForecast, registers each with usageTracker, and stores the list
     * under the tile, replacing any earlier list; two tiles with 3 and 4 towns give 7 items.
     */
    public final void addTiles(Tile tile, TileData data) {
        List<TownForecast> townForecasts = data.getForecasts();

        final List<WeatherOverlayItem> newItems = new ArrayList<WeatherOverlayItem>(townForecasts.size());

        for (TownForecast townForecast : townForecasts) {
            final WeatherOverlayItem item = createItem(townForecast, tile);
            newItems.add(item);
            usageTracker.put(item, item);
        }

        itemsByTile.put(tile, newItems);

        // The flat list is rebuilt from every tile rather than appended to, so the old items of a
        // replaced tile drop out of items.
        flattenItems();
    }

    private WeatherOverlayItem createItem(TownForecast townForecast, Tile tile) {
        final GeoPoint point = townForecast.getTown().toGeoPoint();
        return new WeatherOverlayItem(point, townForecast.getTown().getTitle(), this, townForecast, tile, context);
    }

    public static void refreshItems(MOIconTileOverlayModel model) {
        model.flattenItems();
    }

    private void flattenItems() {
        items.clear();
        for (List<WeatherOverlayItem> byTile : itemsByTile.values()) {
            for (WeatherOverlayItem weatherOverlayItem : byTile) {
                items.add(weatherOverlayItem);
            }
        }
    }

    /**
     * Only the item maps are emptied; tileGroups and tileLoaded keep their contents, so step load
     * flags still read as loaded afterwards.
     */
    public final void clearItems() {
        Ln.e("Clear all stored items");
        itemsByTile.clear();
        usageTracker.clear();
        items.clear();
    }

    /**
     * The result list is allocated only when a tile is missing; with none missing, or empty input,
     * it returns the shared immutable empty list, which callers must not modify.
     */
    public final List<Tile> getMissingTiles(List<Tile> tiles) {
        List<Tile> missing = null;
        for (Tile tile : tiles) {
            List<WeatherOverlayItem> lt = itemsByTile.get(tile);
            if (lt == null) {
                if (missing == null) missing = new ArrayList<Tile>();
                missing.add(tile);
            }
        }
        return missing == null ? Collections.<Tile>emptyList() : missing;
    }

    public final ServerMap getForecast() {
        return forecast;
    }

    /**
     * Resets all per-step state from this forecast's metadata, discarding earlier tile groups and
     * flags, then selects a step; with steps at 09:00, 12:00 and 15:00 and the clock at 10:30,
     * index 1 is chosen.
     */
    public final void setForecast(ServerMap forecast) {
        this.forecast = forecast;
        dirty = true;

        this.overlayCount = forecast.getMap().get(forecastType).getTimeSteps().size();
        tileGroups = new ArrayList<List<Tile>>(overlayCount);
        tileLoaded = new boolean[forecast.getMap().get(forecastType).getTimeSteps().size()];

        // Capacity alone creates no slots; these null entries are what let setDayForecasts call
        // set(idx, …) and let getForecastsForDay return null for steps that have no tiles yet.
        for (int i = 0; i < forecast.getMap().get(forecastType).getTimeSteps().size(); i++) {
            tileGroups.add(null);
        }

        final int currentIndex = findCurrentOverlayIndex(forecast.getMap().get(forecastType));
        // A negative index happens only when there are no time steps; then nothing is selected and
        // no overlay callback fires.
        if (currentIndex >= 0) {
            setCurrentOverlayNumber(currentIndex);
        } else {
            currentOverlayNumber = -1;
            currentOverlay = null;
        }
    }

    /**
     * Returns the first step strictly later than now; when every step is at or before now it
     * returns the last index, for example 2 for three past steps, and with no steps it returns -1.
     */
    private static int findCurrentOverlayIndex(ForecastMetadata forecast) {
        final Calendar now = Calendar.getInstance();

        int i = 0;
        for (TimeStep step : forecast.getTimeSteps()) {
            if (step.getTime().after(now)) {
                return i;
            }
            i++;
        }
        return i - 1;
    }

    public final IconType getIconType() {
        return iconType;
    }

    /**
     * Fires onLayerChanged straight away and also sets dirty, so listeners get both this callback
     * and a setSource on the next notifyIfDirty.
     */
    public final void setIconType(IconType iconType) {
        this.iconType = iconType;
        dirty = true;
        notifyIconTypeChanged();
    }

    @Override
    public final int getDayCount() {
        // Equals the number of time steps after setForecast, and 0 before it because tileGroups
        // starts empty.
        return tileGroups.size();
    }

    @Override
    public final int getSelectedIndex() {
        return currentOverlayNumber;
    }

    /**
     * The index must lie within the overlays list for forecastType, otherwise get throws;
     * onOverlayChanged fires immediately after the switch.
     */
    public final void setCurrentOverlayNumber(int currentOverlayNumber) {
        Ln.e("setCurrentOverlayNumber to %d", currentOverlayNumber);
        this.currentOverlayNumber = currentOverlayNumber;
        currentOverlay = forecast.getOverlays(forecastType).get(currentOverlayNumber);
        dirty = true;
        notifyOverlayChanged();
    }

    public final TileTransform getCurrentOverlay() {
        return currentOverlay;
    }

    @Override
    public final List<Tile> getForecastsForDay(int idx) {
        // Null for a step whose tiles were never set or were cleared; an index outside 0 to
        // getDayCount()-1 throws.
        return tileGroups.get(idx);
    }

    @Override
    public final List<Tile> getForecasts() {
        // With no step selected the index is -1, so the list lookup throws.
        return getForecastsForDay(getSelectedIndex());
    }

    @Override
    public final void setDayForecasts(int idx, List<Tile> forecasts) {

        tileGroups.set(idx, forecasts);

        // Only the selected step's tiles are marked used here; another step's tiles get marked
        // when markCurrentTilesUsed runs while that step is selected.
        if (idx == currentOverlayNumber) {
            markTilesUsed(forecasts);
        }
        dirty = true;
    }

    public final void markCurrentTilesUsed() {
        final List<Tile> forecasts = getForecastsForDay(currentOverlayNumber);
        if (forecasts != null) {
            markTilesUsed(forecasts);
        } else {
            Ln.i("Can't mark tiles as current used because there are no current tiles");
        }
    }

    /**
     * Tiles without an entry in itemsByTile are skipped, so calling this before addTiles for them
     * marks nothing; the StringBuilder only feeds the debug log line.
     */
    private void markTilesUsed(List<Tile> tiles) {
        int count = 0;
        StringBuilder stb = new StringBuilder();
        for (Tile tile : tiles) {
            final List<WeatherOverlayItem> lt = itemsByTile.get(tile);
            if (lt != null) {
                for (WeatherOverlayItem item : lt) {
                    usageTracker.markUsed(item);
                    stb.append(item.getTitle()).append(":").append(item.getPoint()).append("  ");
                    count++;
                }
            }
        }
        Ln.d("%d items marked as used: %s", count, stb);
    }

    @Override
    public final boolean isHighlighted(int idx) {
        return tileLoaded[idx];
    }

    @Override
    public final void setSelectedIndex(int idx) {
        // Only the first call for an index sets dirty and triggers onTilesLoaded; repeated calls
        // change nothing.
        boolean etl = tileLoaded[idx];
        tileLoaded[idx] = true;
        // mark as dirty only if it wasnt loaded
        if (!etl) {
            dirty = true;
            Ln.e("Tiles for overlay number " + idx + " loaded.");
            notifyTilesLoaded();
        }
    }

    @Override
    public final boolean hasData() {
        // True only when the step right after the selected one has loaded; with 4 steps and step 3
        // selected, 3+1 is not below 4, so false. With no selection (-1) it checks step 0.
        return currentOverlayNumber + 1 < tileLoaded.length ? tileLoaded[currentOverlayNumber + 1] : false;
    }

    @Override
    public final int getIndex() {
        // Prefers the next step when it has loaded, otherwise the lowest loaded step, or -1 if
        // none; with step 1 selected and flags [true, false, false] it returns 0.
        return currentOverlayNumber + 1 < tileLoaded.length && tileLoaded[currentOverlayNumber + 1] ? currentOverlayNumber + 1 : findFirstLoaded();
    }

    private int findFirstLoaded() {
        for (int i = 0; i < tileLoaded.length; i++) {
            if (tileLoaded[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isOffline() {
        // Reports whether the step just before the selected one has loaded; false for step 0 and
        // when nothing is selected.
        return currentOverlayNumber - 1 >= 0 ? tileLoaded[currentOverlayNumber - 1] : false;
    }

    /**
     * Array sizes are kept so step indices stay valid and only contents are reset; the null check
     * matters for tileLoaded, which is null until setForecast.
     */
    public final void clearLoadedTilesInformation() {
        Ln.e("clearLoadedTilesInformation()");
        if (tileLoaded != null) {
            for (int idx = 0; idx < tileLoaded.length; idx++) {
                tileLoaded[idx] = false;
            }
        }
        if (tileGroups != null) {
            for (int idx = 0; idx < tileGroups.size(); idx++) {
                tileGroups.set(idx, null);
            }
        }
        hasCachedData = false;
        refreshCount = 0;
        lastUpdateTime = 0;
        dirty = true;
    }

    public final void addListener(ForecastListener listener) {
        listeners.add(listener);
    }

    public final void removeListeners() {
        listeners.clear();
    }

    private void notifyTilesLoaded() {
        for (ForecastListener listener : listeners) {
            listener.onTilesLoaded();
        }
    }

    private void notifyIconTypeChanged() {
        for (ForecastListener listener : listeners) {
            listener.onLayerChanged();
        }
    }

    private void notifyOverlayChanged() {
        for (ForecastListener listener : listeners) {
            listener.onOverlayChanged();
        }
    }

    /**
     * The flag is tested once before the loop, so every listener gets setSource even though
     * clearDirty runs on the first pass; with no listeners the flag stays set for a later call
     * after addListener.
     */
    public final void notifyIfDirty() {
        if (listeners == null || listeners.isEmpty() || !isDirty()) return;

        for (ForecastListener listener : listeners) {
            listener.setSource(this);
            clearDirty();
        }
    }

    @Override
    public final void setAvailable(boolean loadingCurrent) {
        // Repeated calls with the same value return early, so setLoading reaches listeners only
        // when the state actually changes.
        if (this.loadingCurrent == loadingCurrent) return;
        Logger.log("Loading current tiles=" + loadingCurrent);
        this.loadingCurrent = loadingCurrent;
        dirty = true;
        notifyLoadingCurrent(loadingCurrent);
    }

    private void notifyLoadingCurrent(boolean loading) {
        for (ForecastListener listener : listeners) {
            listener.setLoading(loading);
        }
    }

    @Override
    public final boolean isVisible() {
        return refreshEnabled;
    }

    public final void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
        dirty = true;
    }

    private boolean isDirty() {
        return dirty;
    }

    /**
     * Marks the model as changed (or not), so the next notifyIfDirty tells the listeners.
     */
    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    private void clearDirty() {
        this.dirty = false;
    }

    public final boolean hasCachedData() {
        return hasCachedData;
    }

    /**
     * Sets cached data loaded state.
     *
     * @param cachedDataLoaded if cachedDataLoaded.
     * @param currentRefreshCount the current refresh count.
     */
    public final void setCachedData(boolean cachedDataLoaded, int currentRefreshCount) {
        this.hasCachedData = cachedDataLoaded;
        this.refreshCount = currentRefreshCount;
        // The time is stamped on every call, including when cachedDataLoaded is false.
        lastUpdateTime = System.currentTimeMillis();
    }

    public final int getRefreshCount() {
        return refreshCount;
    }

    @Override
    public final Calendar getDate() {
        // Needs a selected overlay; currentOverlay is null before setForecast and when the
        // forecast has no time steps.
        return getCurrentOverlay().getTime();
    }

    public final List<Calendar> getOverlayTimes() {
        List<Calendar> result = new ArrayList<Calendar>();
        for (TileTransform overlay : getOverlays()) {
            result.add(overlay.getTime());
        }
        return result;
    }

    /**
     * Returns a boxed Integer so that none can be null, unlike the -1 from findFirstLoaded; it
     * reads tileGroups, so a step counts once its tile list is set even if its tileLoaded flag is
     * still false.
     */
    public final Integer getFirstLoadedIndex() {
        for (int i = 0; i < tileGroups.size(); i++) {
            if (tileGroups.get(i) != null) {
                return i;
            }
        }
        return null;
    }

    /**
     * Represents service's different icon types.
     */
    public enum IconType {
        WEATHER, WIND, WIND_GUST, PRECIPITATION, UV, PRESSURE, VISIBILITY, TEMPERATURE, HUMIDITY, PRECIPITATION_PROBABILITY, FEEL_LIKE_TEMPERATURE
    }
}
