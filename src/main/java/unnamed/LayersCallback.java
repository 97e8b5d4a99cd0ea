/*
 * Callback for the image layers load: a success passes the MapData to the map activity, a failure
 * shows the layers error, and completion resets the image loading state and clears the "layers"
 * loading flag.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity;
import cat.joanpujol.eltemps.android.uk.map.MapData;

public final class LayersCallback extends EmptyCallback {

	final MOMapActivity activity;
	
	public LayersCallback(MOMapActivity activity) {
		this.activity = activity;
	}
	
	private void onLayersLoaded(MapData layers) {
		super.onSuccess (layers );
	    Logger.info("Layers succefully loaded");
	    MOMapActivity.onImageLayerLoaded(activity, layers);
	}
	@Override
	public final void onSuccess ( Object layers ) {
		// The cast throws ClassCastException if the result is not MapData.
		onLayersLoaded((MapData)layers);
	}
	@Override
	public final void onFailure ( Exception e ) {
		super.onFailure ( e );
        MOMapActivity.showLayersError(activity, e);
	}
	
	@Override
	public final void onFinished() {
		super.onFinished();
		MOMapActivity.resetLoadingImages(activity);
		activity.setLoading("layers", false);
	}
}
