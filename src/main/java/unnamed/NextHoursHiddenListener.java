package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;

/**
 * The next hours panel has turned away while the next days one turned in: it's hidden and set straight again.
 */
public final class NextHoursHiddenListener extends ViewListener {

	final MOTownPredictionMainFragment fragment;

	public NextHoursHiddenListener(MOTownPredictionMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(ViewEvent viewEvent) {
		super.onEvent(viewEvent);
		View panel = MOTownPredictionMainFragment.getNextHoursBox(fragment);
		panel.setVisibility(View.GONE);
		ViewProperties.setRotationX(panel, 0.0f);
	}
}
