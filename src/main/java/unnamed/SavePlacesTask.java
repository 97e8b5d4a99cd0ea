/*
 * Writes the owner cache's current items to recentPlaces.json on a background task, holding the
 * owner's lock so the write cannot overlap a load or an addition.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

import roboguice.util.RoboAsyncTask;

final class SavePlacesTask extends RoboAsyncTask<Void> {
	final PlaceCache owner;

	SavePlacesTask(PlaceCache owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public Void call() throws IOException {
		synchronized (owner) {
			owner.storage.writeObject("recentPlaces.json", owner.places.getItems());
		}
		return null;
	}
}
