/*
 * View event listener that, after the base handling, makes the map activity's legend image
 * clickable again.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity;

public final class EnableViewListener extends ViewListener {
	
	final MOMapActivity activity;
	
	public EnableViewListener(MOMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEvent(ViewEvent viewEvent) {
		super.onEvent(viewEvent);
		MOMapActivity.getLegendImage(activity).setClickable(true);
	}
}
