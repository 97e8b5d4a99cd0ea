/*
 * Callback for the icon tile metadata load: a success hands the ServerMap to the map activity, a
 * failure shows the layers error, and completion resets the icon loading state and clears the
 * "iconMetadata" loading flag.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity;

import roboguice.util.Ln;

public final class IconMetadataCallback extends EmptyCallback {

	final MOMapActivity activity;
	
	public IconMetadataCallback(MOMapActivity activity) {
		this.activity = activity;
	}

	private void onIconTilesLoaded(ServerMap icons) {
		super.onSuccess(icons);
	    Ln.e("Icon tiles structure loaded");
	    MOMapActivity.onIconLayerLoaded(activity, icons);
	}
	
	@Override
	public final void onSuccess ( Object icons ) {
		// The cast throws ClassCastException if the result is not a ServerMap.
		this.onIconTilesLoaded((ServerMap)icons);
	}
	
	@Override
	public final void onFailure ( Exception e ) {
		super.onFailure ( e );
        MOMapActivity.showLayersError(activity, e);
	}
	
	@Override
	public final void onFinished() {
		super.onFinished();
		MOMapActivity.resetLoadingIcons(activity);
		activity.setLoading("iconMetadata", false);
	}
}
