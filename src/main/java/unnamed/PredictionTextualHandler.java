/*
 * Handles messages for the textual prediction fragment on the handler's thread, and drops them
 * once the fragment has no activity or no content frame. Code 7 carries a
 * LoadingResultChangedEvent: if it has data, the state fragment's text data is shown; if it is an
 * error, the loader's error view is shown and loading ends; otherwise nothing happens. Code 3
 * shows the no-place view and ends loading, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionTextualFragment;

import roboguice.util.Ln;

public final class PredictionTextualHandler extends Handler {
	final MOTownPredictionTextualFragment fragment;

	public PredictionTextualHandler(final MOTownPredictionTextualFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);

		// A message can arrive after the fragment has been detached, so it is logged and dropped.
		if (fragment.getActivity() == null) {
			Ln.w("getActivity() is null, ignoring message %d: %s", msg.what, msg.obj);
			return;
		}

		if (fragment.getContentFrame() == null) {
			return;
		}

		switch (msg.what) {
			case 7:
				final LoadingResultChangedEvent loadingResultEvent = (LoadingResultChangedEvent) msg.obj;
				if (loadingResultEvent.getNewValue().hasData()) {

					MOTownPredictionTextualFragment.showPrediction(fragment,
							MOTownPredictionTextualFragment.getStateFragment(fragment).getTextData());

				} else if (loadingResultEvent.getNewValue().isError()) {
					fragment.loaderProvider.get().showError(
							loadingResultEvent.getNewValue(),
							fragment.getContentFrame(),
							MOTownPredictionTextualFragment.getStateFragment(fragment),
							fragment.getActivity());
					fragment.setLoading(false, true);
				}
				break;

			case 3:
				if (fragment.getContentFrame() != null) {
					fragment.loaderProvider.get().showNoPlace(
							fragment.getContentFrame(),
							MOTownPredictionTextualFragment.getStateFragment(fragment),
							fragment.getActivity());

					fragment.setLoading(false, true);
				}
				break;

			default:
			    break;
		}
	}
}
