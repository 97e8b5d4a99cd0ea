package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;

/**
 * The next days panel has turned away while the next hours one turned in: it's hidden and set straight again.
 */
public final class NextDaysHiddenListener extends ViewListener {

	final MOTownPredictionMainFragment fragment;

	public NextDaysHiddenListener(MOTownPredictionMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onEvent(ViewEvent viewEvent) {
		super.onEvent(viewEvent);
		View panel = MOTownPredictionMainFragment.getNextDaysBox(fragment);
		panel.setVisibility(View.GONE);
		ViewProperties.setRotationX(panel, 0.0f);
	}
}
