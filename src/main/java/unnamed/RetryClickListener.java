/*
 * Dialog button handler that retries by pausing the map activity's overlays and then refreshing
 * its layers, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity;

public final class RetryClickListener implements DialogInterface.OnClickListener {
	
	final MOMapActivity activity;
	
	public RetryClickListener(MOMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick ( DialogInterface dialogInterface, int which ) {
		activity.pauseOverlays();
		activity.refreshLayers();
	}
}
