package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;

/**
 * The next days panel has faded out: it's hidden and made opaque again for its next showing.
 */
public final class NextDaysEndListener extends ViewListener {

	final MOTownPredictionMainFragment fragment;

	public NextDaysEndListener(MOTownPredictionMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(ViewEvent viewEvent) {
		super.onEvent(viewEvent);
		View panel = MOTownPredictionMainFragment.getNextDaysBox(fragment);
		panel.setVisibility(View.GONE);
		ViewProperties.setAlpha(panel, 1.0f);
	}
}
