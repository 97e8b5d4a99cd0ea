/*
 * Hands the observations fragment its loading updates on the handler's thread. Each message is
 * dropped once the fragment has no activity or content frame. Otherwise message 6 carries a
 * loading-result event and shows the observations or an error with a retry button. Message 3 shows
 * the search prompt, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionObsFragment;

import roboguice.util.Ln;

/**
 * Delivers observation-loading results to the observations fragment on this handler's thread.
 */
public final class PredictionObsHandler extends Handler {
	final MOTownPredictionObsFragment fragment;

	public PredictionObsHandler(final MOTownPredictionObsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);

		// With no activity, the fragment is detached and has nothing to build views with, so the
		// message is logged and dropped.
		if (fragment.getActivity() == null) {
			Ln.w("getActivity() is null, ignoring message %d: %s", msg.what, msg.obj);
			return;
		}

		if (fragment.getContentFrame() == null) {
			return;
		}

		switch (msg.what) {
			case 6:
				// The observations' loading result changed: their data is in the prediction
				final LoadingResultChangedEvent loadingResultEvent = (LoadingResultChangedEvent) msg.obj;
				// Data is checked before error, so a result that has both shows the observations.
				// A result with neither changes nothing.
				if (loadingResultEvent.getNewValue().hasData()) {
					MOTownPredictionObsFragment.showObservationsFor(fragment,
							MOTownPredictionObsFragment.getStateFragmentOf(fragment).getPredictionData());
				} else if (loadingResultEvent.getNewValue().isError()) {
					fragment.loaderProvider.get().showError(
							loadingResultEvent.getNewValue(),
							fragment.getContentFrame(),
							MOTownPredictionObsFragment.getStateFragmentOf(fragment), fragment.getActivity());
					fragment.setLoading(false, true);
				}
				break;

			// This branch never reads msg.obj. It always replaces the content with the prompt and
			// ends loading.
			case 3:
				fragment.loaderProvider.get().showNoPlace(
						fragment.getContentFrame(), MOTownPredictionObsFragment.getStateFragmentOf(fragment), fragment.getActivity());
				fragment.setLoading(false, true);
				break;

			default:
				break;
		}
	}
}
