/*
 * Dialog button handler that pauses the held map activity's overlays and then refreshes its
 * layers, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity;

public final class CloseClickListener implements DialogInterface.OnClickListener {
	
	final MOMapActivity activity;
	
	public CloseClickListener(MOMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick ( DialogInterface dialogInterface, int which ) {
		activity.pauseOverlays();
		activity.refreshLayers();
	}
}
