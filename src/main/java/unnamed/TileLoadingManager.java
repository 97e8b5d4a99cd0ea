package unnamed;

import android.net.ConnectivityManager;
import android.os.Message;

import cat.joanpujol.eltemps.android.uk.map.Tile;
import cat.joanpujol.eltemps.android.uk.mapoverlay.MOIconTileOverlayModel;
import cat.joanpujol.eltemps.android.uk.mapoverlay.OverlayLoadingManagerBase;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import roboguice.util.Ln;

/**
 * Holds the overlay weakly so queued messages do not keep it alive. Only handleMessage checks for
 * collection. The other callbacks assume the overlay is still reachable.
 */
final class TileLoadingManager extends
		OverlayLoadingManagerBase<TileData>
{
	private WeakReference<WeatherTileOverlay> overlayRef;
	
	TileLoadingManager(WeatherTileOverlay overlay)
	{
		// Reads the overlay's fields, so it must be built after tileLoader, model and connectivity
		// are assigned.
		super(new WeakReference<BaseTileCache<TileData>>(overlay.tileLoader),
				new WeakReference<ForecastSource>(overlay.model),
				new WeakReference<ConnectivityManager>(overlay.connectivity));
		overlayRef = new WeakReference<WeatherTileOverlay>(overlay);
	}

	@Override
	protected final List<Tile> createOverlayTiles(int toIndex, int fromIndex)
	{
		return overlayRef.get().remapTiles(toIndex, fromIndex);
	}

	@Override
	protected final boolean isCacheEnabled()
	{
		return true;
	}

	@Override
	protected final void showOverlay(int overlayNumber)
	{
		overlayRef.get().goToOverlay(overlayNumber, false);
	}

	@Override
	protected final void setAnimating(boolean animating)
	{
		// pendingLoad is read by onTilesLoaded and by the single-tile branch below to decide whether
		// to step the animation.
		overlayRef.get().pendingLoad = animating;
	}

	@Override
	protected final boolean hasPendingAnimationStep()
	{
		return !overlayRef.get().loadingTiles.isEmpty();
	}

	@Override
	protected final void onOverlayComplete()
	{
		overlayRef.get().refreshModel();
	}

	@Override
	public final void handleMessage(Message message)
	{
		// Drops every message once the overlay is collected or while it is paused, which includes
		// the time before the first resume.
		if (overlayRef.get() == null || (overlayRef.get() != null && overlayRef.get().paused))
		{
			Ln.d("Ignoring message %s because paused is true", message);
			return;
		}
		// 10002 is one tile, 10010 a full overlay pack, 10003 an animation step and 10005 a tile
		// check. Any other value is ignored.
		if (message.what == 10002)
		{
			// A single tile has been loaded
			TileValue tv = (TileValue) message.obj;
			Tile tile = tv.getTile();
			
			Ln.d("MSG_DATA_LOADED tile %s", tile);

			// Only the removal that empties the set triggers the next overlay, the adjacent loads
			// and one animation step. Tiles arriving when the set is already empty skip this.
			if (!overlayRef.get().loadingTiles.isEmpty())
			{
				overlayRef.get().loadingTiles.remove(tile);

				if (overlayRef.get().loadingTiles.isEmpty())
				{
					// no more tiles to be loaded. Advance to the next overlay
					this.loadNextOverlay(tile.getOverlayNumber(), false);
					loadPendingAdjacents();

					// if it was animating it must advance to the next one
					if (overlayRef.get().pendingLoad)
					{
						advanceAnimation();
					}
					overlayRef.get().refreshModel();
				}
			}

			// A tile with null or empty data still counts as loaded above, but adds no items.
			if (tv.getValue() != null && !((TileData)tv.getValue()).getForecasts().isEmpty()) // There was valid data for this tile
			{
				overlayRef.get().model.addTiles(tile, (TileData)tv.getValue());

				overlayRef.get().populate();
				overlayRef.get().mapView.invalidate();
			}
			else
			{
				Ln.d("Discarding tile %s because it has no tile data", tv.getValue());
			}
		}
		else if (message.what == 10010)
		{
			// A full overlay has been loaded
			Map<Tile, TileData> vaLst = (Map<Tile, TileData>) message.obj;
			boolean refreshIsPending = false;
			// All keys are taken to share one overlay number. An empty map would make next() throw
			// NoSuchElementException.
			int loadedOverlayNumber = vaLst.keySet().iterator().next().getOverlayNumber();
			
			if (overlayRef.get().model.hasCachedData())
			{
				int overlayChangePendingNumber = overlayRef.get().model.getRefreshCount();
				// Only the pack for the pending overlay replaces the shown items. Other packs are
				// only passed on to loadNextOverlay.
				if (overlayChangePendingNumber == loadedOverlayNumber)
				{

					Ln.e("MSG_DATA_PACK_LOADED received for overlayChangePendingNumber (%d). Will do overlay change", overlayChangePendingNumber);

					overlayRef.get().model.clearItems();
					overlayRef.get().model.setCachedData(false, 0);
					overlayRef.get().model.setCurrentOverlayNumber(overlayChangePendingNumber);
					for (Map.Entry<Tile, TileData> e : vaLst.entrySet())
					{
						overlayRef.get().model.addTiles(e.getKey(), e.getValue());
					}
					overlayRef.get().populate();
					overlayRef.get().mapView.invalidate();

					// Tiles have been loaded and shown. If refreshing, mark to advance to the next overlay
					if (overlayRef.get().model.isVisible())
					{
						refreshIsPending = true;
					}

				}
				else
				{
					Ln.d("MSG_DATA_PACK_LOADED received for overlay %d (diferent from overlayChangePendingNumber)", loadedOverlayNumber);
				}
			}
			else
			{
				Ln.d("MSG_DATA_PACK_LOADED received for overlay %d (diferent from overlayChangePendingNumber). No overlay change pending by now", loadedOverlayNumber);
			}

			this.loadNextOverlay(loadedOverlayNumber, true);
			loadPendingAdjacents();
			this.onOverlayComplete();

			// Runs after onOverlayComplete, so the next step starts from the refreshed items.
			if (refreshIsPending)
			{
				advanceAnimation();
			}
		}
		else if (message.what == 10003)
		{
			if (overlayRef.get().model.isVisible())
			{
				onAdvanceAnimation();
			}
		}
		else if (message.what == 10005)
		{
			checkTilesLoaded();
		}
	}
}
