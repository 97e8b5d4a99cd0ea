package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;

import cat.joanpujol.eltemps.android.uk.map.Tile;
import cat.joanpujol.eltemps.android.uk.mapoverlay.MOIconTileOverlayModel;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import roboguice.util.Ln;

/**
 * Itemized overlay whose items all come from the model. It draws only between zoom 8 and 12 and
 * recomputes its tile grid whenever the view key changes.
 */
public final class WeatherTileOverlay extends ItemizedOverlay<WeatherOverlayItem> implements
		ForecastListener
{
	/**
	 * Starts true, so a pause before the first resume is ignored and the loading manager drops
	 * every message until resume runs.
	 */
	boolean paused = true;

	MOIconTileOverlayModel model;

	MapView mapView;

	// Keeps the tiles which are being loaded currently
	Set<Tile> loadingTiles = new HashSet<Tile>();

	/** Loads the tiles of the overlay */
	IconTileParserCache tileLoader;

	ConnectivityManager connectivity;

	private TileLoadingManager loadingManager;

	private MapTileKey displayStatus;

	boolean pendingLoad;

	@Inject
	public WeatherTileOverlay(IconTileParserCache tileLoader, Context ctx, ConnectivityManager cm)
	{
		// ItemizedOverlay needs a default marker. A transparent one is given because each item
		// supplies its own through getMarker.
		super(boundCenterDrawable(ctx.getResources().getDrawable(cat.joanpujol.eltemps.android.uk.R.drawable.marker_transparent)));
		this.tileLoader = tileLoader;
		this.connectivity = cm;
		model = new MOIconTileOverlayModel(ctx);
		model.addListener(this);
		// Must follow the assignments above, because the manager's constructor reads tileLoader,
		// model and connectivity from this overlay.
		loadingManager = new TileLoadingManager(this);
		tileLoader.setLoadingManager(loadingManager);
		loadingManager.scheduleTilesCheck();
		// ItemizedOverlay must be populated before it is drawn, even while the model is still
		// empty.
		populate();
	}

	public final void pause()
	{
		Ln.e("pause()");
		if (!paused)
		{
			paused = true;
			tileLoader.pause();
			loadingManager.clear();
		}
		else
		{
			Ln.d("Pause ignored because already paused");
		}
	}

	public final void resume()
	{
		Ln.e("resume()");
		paused = false;
		// A null status never equals a view key, so the next draw recalculates and reloads the
		// tiles.
		setDisplayStatus(null);
		tileLoader.resume();
		// if refresh enabled, put loading tiles task
		if (model.isVisible())
		{
			loadingManager.advanceAnimation();
		}
		refreshModel();
	}

	public final void destroy()
	{
		Ln.e("destroy()");
		model.removeListeners();
		tileLoader.pause();
		// After this, any path that reaches tileLoader (draw, resume, goToOverlay) would fail, so
		// nothing may call them.
		tileLoader = null;
	}

	@Override
	protected final WeatherOverlayItem createItem(int i)
	{
		return createOverlayItem(i);
	}

	private WeatherOverlayItem createOverlayItem(int i)
	{
		WeatherOverlayItem oi = model.getItem(i);
		Ln.d("createItem(%d)=%s", i, oi);
		return oi;
	}

	@Override
	public final int size()
	{
		int size = model.getItemCount();
		Ln.d("MOIconTileOverlay size=%d", size);
		return size;
	}

	@Override
	public final void draw(Canvas canvas, MapView mapView, boolean shadow)
	{
		this.mapView = mapView;
		if (!shadow && this.model.getSelectedIndex() != -1)
		{
			Ln.d("MOIconTileOverlay draw() called. Canvas: %s Canvas size:%d,%d",
					canvas.getClipBounds(), canvas.getWidth(), canvas.getHeight());
			// Zoom is held between 8 and 12. A draw outside that range only resets the zoom and
			// draws no items in that pass.
			if (mapView.getZoomLevel() > 12)
			{
				mapView.getController().setZoom(12);
			}
			else if (mapView.getZoomLevel() < 8)
			{
				mapView.getController().setZoom(8);
			}
			else
			{
				MapTileKey currentDS = MapTileKey.createFromView(mapView, mapView.getMapCenter(),
						this.model.getIconType().name());

				if (isStatusChanged(currentDS))
				{
					Ln.e("Display status changed, recalculating tiles. Current overlayNumber is %d. Currend ds:%s  New ds:%s",
							this.model.getSelectedIndex(),
							this.displayStatus,
							currentDS);
					// Display status has changed. Recalculate displayed tiles and load them

					if (this.displayStatus != null && mapView.getZoomLevel() != this.displayStatus.getMapZoomLevel())
					{
						// clear previous items when the zoom changes level
						this.model.clearItems();
						populate();

						// Clear loaded tiles also from the loader
						this.tileLoader.clearLoadedTiles();
					}
					refreshTiles(currentDS, mapView);

					this.model.setDirty(true);
					
					// Refresh with new tiles
					refreshModel();
				}
				else
				{
					Ln.d("Only marking current tiles as used as display hasn't changed");
					// If display status hasn't changed, only mark current tiles as used
					this.model.markCurrentTilesUsed();
				}
				// Stored after the work above, so the next draw of the same view takes the cheap
				// branch.
				setDisplayStatus(currentDS);

				// While requested tiles are still outstanding, the model stays dirty so later
				// draws pick up arriving items.
				if (!loadingTiles.isEmpty())
				{
					this.model.setDirty(true);
				}

				super.draw(canvas, mapView, shadow);
				Ln.d("draw() end");
			}
		}
	}

	/**
	 * Compares the given parameter with the current DisplayStatus
	 * 
	 * @return true if the passed DisplayStatus is different from the current one
	 */
	private boolean isStatusChanged(MapTileKey ds)
	{
		// resume and goToOverlay set displayStatus to null so that this reports a change on the
		// next draw.
		boolean changed = !ObjectUtils.equal(ds, this.displayStatus);
		return changed;
	}

	/**
	 * Calculates the tiles to display and asks the tile loader for the missing ones
	 */
	private void refreshTiles(MapTileKey displayStatus, MapView mapView)
	{
		// The old loaded state and queued steps are cleared before the new grid is stored, so
		// results for the previous view are not mixed in.
		this.model.clearLoadedTilesInformation();
		loadingManager.clear();

		// if refresh enabled, put loading tiles task
		if (model.isVisible())
		{
			loadingManager.advanceAnimation();
		}

		List<Tile> tiles = calculateTiles(displayStatus, mapView);
		this.model.setDayForecasts(this.model.getSelectedIndex(), tiles);

		// Only tiles the model lacks are requested. loadingTiles mirrors that request, and the
		// manager treats the set becoming empty as "overlay complete".
		List<Tile> toLoadTiles = this.model.getMissingTiles(tiles);
		this.tileLoader.loadTiles(toLoadTiles);

		loadingTiles.clear();
		loadingTiles.addAll(toLoadTiles);
	}

	/**
	 * Calculate list of tiles to be displayed for the displayStatus parameter
	 */
	private List<Tile> calculateTiles(MapTileKey displayStatus, MapView mapView)
	{
		// GeoPoint takes latitude then longitude in millionths of a degree, so the Y bounds act as
		// latitudes: upper-left is (maxY, minX), lower-right (minY, maxX).
		GeoPoint geoPoint = new GeoPoint(displayStatus.getMapMaxY(), displayStatus.getMapMinX());
		GeoPoint geoPoint2 = new GeoPoint(displayStatus.getMapMinY(), displayStatus.getMapMaxX());

		// Snap the upper left and lower right corners of the view to the tile grid
		TilePosition upperLeftPx = toTileCoordinate(geoPoint, mapView.getZoomLevel());
		TilePosition lowerRightPx = toTileCoordinate(geoPoint2, mapView.getZoomLevel());

		// Here x holds latitude and y longitude. Example at zoom 10 (2.0° grid): corners (51.3,
		// -1.3) and (49.7, 1.1) snap to (52, -2) and (50, 0), giving tiles 52/-2, 52/0, 50/-2 and
		// 50/0.
		double xmin = upperLeftPx.getPosition().latitude;
		double ymin = upperLeftPx.getPosition().longitude;
		double xmax = lowerRightPx.getPosition().latitude;
		double ymax = lowerRightPx.getPosition().longitude;

		double tileSizePixelsAtZoom = tileSizeForZoom(mapView.getZoomLevel());

		// The step sign follows the corner order, so the loops work whichever way round the
		// corners are. Both ends are inclusive.
		double xStep = xmin < xmax ? tileSizePixelsAtZoom : -tileSizePixelsAtZoom;
		double yStep = ymin < ymax ? tileSizePixelsAtZoom : -tileSizePixelsAtZoom;

		List<Tile> tiles = new ArrayList<Tile>();

		// Grid sizes are 0.5 times a power of two, so every step is exact in binary and the
		// inclusive end test is hit without rounding drift.
		for (double tx = xmin; (xStep < 0) ? (tx >= xmax) : (tx <= xmax); tx += xStep)
		{
			for (double ty = ymin; (yStep < 0) ? (ty >= ymax) : (ty <= ymax); ty += yStep)
			{
				String localTx;
				String localTy;
				// At zoom 12 the grid is 0.5°, so keys keep one decimal, with Locale.UK forcing a
				// dot separator. At lower zooms the grid is whole degrees and the int cast loses
				// nothing.
				if (mapView.getZoomLevel() >= 12)
				{
					localTx = String.format(Locale.UK, "%.1f", tx);
					localTy = String.format(Locale.UK, "%.1f", ty);
				}
				else
				{
					localTx = "" + ((int) tx);
					localTy = "" + ((int) ty);
				}

				String tileKey = model.getCurrentOverlay().buildTileKey(localTx, localTy, mapView.getZoomLevel());

				Tile tile = new Tile(localTx, localTy, mapView.getZoomLevel(), null,
						model.getCurrentOverlay().getName(), model.getCurrentOverlay().getTime(),
						tileKey, this.model.getSelectedIndex());
				tiles.add(tile);
			}
		}

		Ln.d("Current displayed tiles %s. Calculated from topleft:%s bottomright:%s tileSize:%f displayStatus:%s",
				tiles, upperLeftPx, lowerRightPx, tileSizePixelsAtZoom, displayStatus);
		return tiles;
	}

	public final void toggleOverlay()
	{
		// Flips refresh: visible becomes the opposite of the current refresh flag.
		setOverlayVisible(model.isVisible() ? false : true);
	}

	private void setOverlayVisible(boolean visible)
	{
		model.setRefreshEnabled(visible);
		// if refresh enabled, put loading tiles task
		if (visible)
		{
			loadingManager.advanceAnimation();
		}
		refreshModel();
	}

	private static TilePosition toTileCoordinate(GeoPoint geopoint,
			int zoomLevel)
	{
		double tileSizeDegrees = tileSizeForZoom(zoomLevel);

		// Latitude is snapped upwards and longitude downwards to the grid
		double px = ceilToGrid(geopoint.getLatitudeE6() / 1000000d, tileSizeDegrees);
		double py = floorToGrid(geopoint.getLongitudeE6() / 1000000d, tileSizeDegrees);

		return new TilePosition(new LatLng(px, py));
	}

	/**
	 * Get square grid size in degrees for this zoom level
	 */
	private static double tileSizeForZoom(int zoomLevel)
	{
		// 0.5 degrees per tile at zoom 12, doubled for each zoom level below
		return 0.5d * Math.pow(2d, 12 - zoomLevel);
	}

	private static double ceilToGrid(double value, double gridSize)
	{
		// Example: ceilToGrid(51.3, 2.0) = 26 × 2.0 = 52.0.
		double ceiledValue = Math.ceil(value / gridSize) * gridSize;
		return ceiledValue;
	}

	private static double floorToGrid(double value, double gridSize)
	{
		// Example: floorToGrid(-1.3, 2.0) = -1 × 2.0 = -2.0. Math.floor rounds negatives away from
		// zero.
		double flooredValue = Math.floor(value / gridSize) * gridSize;
		return flooredValue;

	}

	private void setDisplayStatus(MapTileKey currentStatus)
	{
		this.displayStatus = currentStatus;
	}

	final void refreshModel()
	{
		model.notifyIfDirty();
	}

	public final MOIconTileOverlayModel getModel()
	{
		return model;
	}

	public final void showPreviousOverlay()
	{
		goToOverlay(this.model.getSelectedIndex() - 1, false);
	}

	public final void showNextOverlay()
	{
		goToOverlay(this.model.getSelectedIndex() + 1, false);
	}

	/**
	 * Switch the view to the given overlay. If its tiles are not known yet they are remapped from an already loaded overlay, then the tile loader is asked for them
	 * 
	 * @param overlayNumber
	 */
	public final void goToOverlay(int overlayNumber, boolean isNewTile)
	{
		Ln.d("goToOverlay %d", overlayNumber);
		// null means this overlay has no tile list yet.
		List<Tile> tiles = this.model.getForecastsForDay(overlayNumber);
		if (tiles == null)
		{
			// Overlay not already in cache. Create new overlay remapped from another overlay that's in cache
			Integer fromTileNumber = this.model.getFirstLoadedIndex();
			// With no loaded overlay to copy from, nothing is requested and the current overlay is
			// left unchanged.
			if (fromTileNumber == null)
			{
				Ln.i("Ignoring goToOverlay %d because I haven't any overlay to copy from", overlayNumber);
				return;
			}
			tiles = remapTiles(overlayNumber, fromTileNumber);
			this.model.setDayForecasts(overlayNumber, tiles);
		}

		// Only with isNewTile does the current overlay switch at once. Every caller shown passes
		// false, so tiles are only requested and the switch waits for the full pack in
		// TileLoadingManager.
		if (isNewTile)
		{
			this.model.setCurrentOverlayNumber(overlayNumber);
			this.displayStatus = null;
			this.refreshModel();
		}

		this.tileLoader.loadTiles(tiles, false, true, true);

		// Marks overlayNumber as pending. The full-pack branch of TileLoadingManager.handleMessage
		// checks hasCachedData before switching the current overlay.
		this.model.setCachedData(true, overlayNumber);
	}

	/**
	 * Builds the tiles of overlay numDest from the tiles of overlay numSrc
	 */
	protected final List<Tile> remapTiles(int numDest, int numSrc)
	{
		// The destination overlay must be a TileTransform, or the cast throws. Returns null when
		// the source overlay has no tiles.
		TileTransform transform = (TileTransform) this.model.getOverlays().get(numDest);
		List<Tile> overlayTiles = this.model.getForecastsForDay(numSrc);
		if (overlayTiles != null)
		{
			List<Tile> newTiles = new ArrayList<Tile>(overlayTiles.size());
			for (Tile t : overlayTiles)
			{
				Tile nt = t.copyForOverlay(transform.getTime(),
						transform.buildTileKey(t.getLatitude(), t.getLongitude(), t.getZoom()), numDest);
				newTiles.add(nt);
			}
			return newTiles;
		}
		return null;
	}

	protected static Drawable boundCenterDrawable(Drawable drawable)
	{
		return ItemizedOverlay.boundCenter(drawable);
	}

	@Override
	public final void onOverlayChanged()
	{
		// clear the markers collection before refreshing
		this.model.clearItems();
		loadingManager.clear();

		// if refresh enabled, put loading tiles task
		if (model.isVisible())
		{
			loadingManager.advanceAnimation();
		}

		if (mapView != null)
		{
			mapView.invalidate();
		}
	}

	@Override
	public final void onLayerChanged()
	{
		if (mapView != null)
		{
			mapView.invalidate();
		}
	}

	@Override
	public final void setLoading(boolean loading)
	{
	}

	@Override
	public final void onTilesLoaded()
	{
		// Advances only when refresh is on, the manager has flagged animating through
		// setAnimating, and no requested tile is still outstanding.
		if (model.isVisible() && pendingLoad)
		{
			// if it was refreshing and no loading tiles pending to be loaded advance to the next overlay
			if (loadingTiles.isEmpty())
			{
				loadingManager.advanceAnimation();
			}
		}
	}

	@Override
	public final void setSource(ForecastSource forecastSource)
	{
	}

}
