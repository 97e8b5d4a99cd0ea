package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;

/**
 * The next hours panel has faded out: it's hidden and made opaque again for its next showing.
 */
public final class NextHoursEndListener extends ViewListener {

	final MOTownPredictionMainFragment fragment;

	public NextHoursEndListener(MOTownPredictionMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(ViewEvent viewEvent) {
		super.onEvent(viewEvent);
		View panel = MOTownPredictionMainFragment.getNextHoursBox(fragment);
		panel.setVisibility(View.GONE);
		ViewProperties.setAlpha(panel, 1.0f);
	}
}
