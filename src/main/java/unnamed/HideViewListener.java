/*
 * View event listener that, after the base handling, hides the map activity's legend image with
 * View.GONE, so it also stops taking layout space.
 */
package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity;

public final class HideViewListener extends ViewListener {
	
	final MOMapActivity activity;
	
	public HideViewListener(MOMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEvent(ViewEvent viewEvent) {
		super.onEvent(viewEvent);
		MOMapActivity.getLegendImage(activity).setVisibility(View.GONE);
	}
}
