package unnamed;

import cat.joanpujol.eltemps.android.uk.mapoverlay.MOIconTileOverlayModel;

import java.util.List;

import roboguice.util.Ln;

/**
 * When one item leaves the cache, every other item of the same tile is removed too, so a tile is
 * either fully present or absent.
 */
public final class OverlayItemCache extends
		TileCache<WeatherOverlayItem, WeatherOverlayItem>
{
	final MOIconTileOverlayModel model;

	public OverlayItemCache(MOIconTileOverlayModel model)
	{
		super(100);
		this.model = model;
	}

	private boolean updating = false;

	/**
	 * Called when an item leaves the cache, this method will also remove all the other items contained in the same tile
	 */
	@Override
	protected final void onEntryRemoved(boolean evicted, WeatherOverlayItem key, WeatherOverlayItem oldValue, WeatherOverlayItem newValue)
	{
		// Must prevent reentrance because removing the other items calls this same method again
		super.onEntryRemoved(evicted, key, oldValue, newValue);
		Ln.d("Removing overlay %s from tile %s. Evicted=%b oldValue=%s newValue=%s", key, key.getTile(), evicted, oldValue, newValue);
		// Each remove(oi) calls this method again. The flag stops those nested calls from walking
		// the tile list, and they only run the super call and the log.
		if (!updating)
		{
			updating = true;
			List<WeatherOverlayItem> miList = (List<WeatherOverlayItem>) MOIconTileOverlayModel.getItemsByTile(model).get(key.getTile());
			if (miList != null)
			{
				for (WeatherOverlayItem oi : miList)
				{
					// The key is skipped because it is already leaving the cache.
					if (oi != key)
					{
						remove(oi);
					}
				}
				// Once the tile entry is gone, a later call for the same tile finds null and does
				// nothing more.
				MOIconTileOverlayModel.getItemsByTile(model).remove(key.getTile());
				MOIconTileOverlayModel.refreshItems(model);
			}
			else
			{
				Ln.d("Don't need to remove entry from contained tiles because it's already removed");
			}
			updating = false;
		}
	}

}
