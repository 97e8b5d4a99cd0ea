/*
 * Click listener shared by the textual prediction tabs. It compares the clicked view by identity
 * with the fragment's four tab views, sets the matching tab on the fragment's text model, and
 * refreshes the fragment only when the tab has actually changed.
 */
package unnamed;

import android.view.View;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionTextualFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.model.MOTownPredictionTextModel;

public final class PredictionTabClickListener implements View.OnClickListener {

	final MOTownPredictionTextualFragment fragment;

	public PredictionTabClickListener(MOTownPredictionTextualFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Read before any change, so the check below can compare against it.
		final MOTownPredictionTextModel.Tab initialTab = MOTownPredictionTextualFragment.getTextModel(fragment).getTab();

		if (MOTownPredictionTextualFragment.getTodayTab(fragment) == v) {
			MOTownPredictionTextualFragment.getTextModel(fragment).setTab(MOTownPredictionTextModel.Tab.TODAY);
		} else if (MOTownPredictionTextualFragment.getDay3To5Tab(fragment) == v) {
			MOTownPredictionTextualFragment.getTextModel(fragment).setTab(MOTownPredictionTextModel.Tab.DAY_3_TO_5);
		} else if (MOTownPredictionTextualFragment.getDay6To15Tab(fragment) == v) {
			MOTownPredictionTextualFragment.getTextModel(fragment).setTab(MOTownPredictionTextModel.Tab.DAY_6_TO_15);
		} else if (MOTownPredictionTextualFragment.getDay16To30Tab(fragment) == v) {
			MOTownPredictionTextualFragment.getTextModel(fragment).setTab(MOTownPredictionTextModel.Tab.DAY_16_TO_30);
		}
		
		// Clicking the tab that is already selected, or a view that is none of the four, leaves
		// the tab the same and skips the refresh.
		if(MOTownPredictionTextualFragment.getTextModel(fragment).getTab() != initialTab) {
			MOTownPredictionTextualFragment.refreshFragment(fragment);
		}
	}

}
