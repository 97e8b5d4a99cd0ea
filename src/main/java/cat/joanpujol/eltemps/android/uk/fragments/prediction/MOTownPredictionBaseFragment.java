/*
 * Base for the town prediction screens: it finds or creates a shared state fragment under the tag
 * "state_fragment" and decides what the content frame shows from that state's loading result.
 * onCreate must run first so that stateFragment is set. isContentAvailable registers a handler
 * with the state and then renders data, an error view or a no-place view, or reports that nothing
 * is ready. Subclasses supply renderPrediction, and onDestroy unregisters the handler and drops
 * its pending messages.
 */
package cat.joanpujol.eltemps.android.uk.fragments.prediction;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cat.joanpujol.android.fragment.BaseLoadingFragment;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

import com.google.inject.Inject;
import com.google.inject.Provider;

import roboguice.RoboGuice;

import unnamed.PredictionHandler;
import unnamed.PredictionLoader;

public abstract class MOTownPredictionBaseFragment extends BaseLoadingFragment {
    /**
     * Set in onCreate and shared by every fragment that finds the same tag.
     */
    private MOTownPredictionStateFragment stateFragment;
    /**
     * Registered with the state in isContentAvailable and removed in onDestroy.
     */
    private Handler handler = new PredictionHandler(this);
    @Inject
    public Provider<PredictionLoader> predictionProvider;

    /**
     * Same value as stateFragment(); null until onCreate has run.
     */
    public static MOTownPredictionStateFragment stateFragmentOf(MOTownPredictionBaseFragment fragment) {
        return fragment.stateFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment is not retained; anything that must outlive it lives in the state
        // fragment.
        setRetainInstance(false);

        // Create the state fragment
        FragmentManager fm = getFragmentManager();
        // Looking up by tag reuses the existing state instance instead of creating a second one.
        stateFragment = (MOTownPredictionStateFragment) fm.findFragmentByTag("state_fragment");
        if (stateFragment == null) {
            // Obtain fragment instance through roboguice
            stateFragment = RoboGuice.getInjector(getActivity()).getInstance(MOTownPredictionStateFragment.class);
            // commit() is asynchronous, but the field already holds the new instance, so it can be
            // used at once.
            fm.beginTransaction().add(stateFragment, "state_fragment").commit();
        }
    }

    @Override
    protected final boolean isContentAvailable(LayoutInflater inflater, FrameLayout contentView, Bundle savedInstanceState) {
        super.isContentAvailable(inflater, contentView, savedInstanceState);
        // Registering before reading the result lets the handler receive later state changes.
        stateFragment.getState().addHandler(handler);
        final LoadingResult loadingResult = stateFragment.getState().getPredictionLoadedResult();

        // Order matters: loaded data wins over an error, and an error wins over a missing place.
        // Returning false means nothing can be shown yet.
        if (stateFragment != null && loadingResult.hasData()) {
            renderPrediction(stateFragment.getPredictionData());
            return true;
        } else if (stateFragment != null && loadingResult.isError()) {
            predictionProvider.get().showError(loadingResult, getContentFrame(), stateFragment, getActivity());
            setLoading(false, true);
            return true;
        } else if (stateFragment != null && stateFragment.getState().isNoPlaceAvailable()) {
            predictionProvider.get().showNoPlace(getContentFrame(), stateFragment, getActivity());
            setLoading(false, true);
            return true;
        }
        return false;
    }

    public final MOTownPredictionStateFragment stateFragment() {
        return stateFragment;
    }

    public void onPredictionLoaded() {
        // Nothing to do, subclasses can override to something
    }

    /**
     * Called with the state fragment's data once the loading result has data.
     */
    public abstract void renderPrediction(MOPredictionData prediction);

    @Override
    public void onDestroy() {
        // The handler is removed from the state before destruction, and all of its queued messages
        // are cleared, so nothing reaches this fragment afterwards.
        if (stateFragment != null) {
            stateFragment.getState().removeHandler(handler);
        }
        handler.removeCallbacksAndMessages(null);
    	super.onDestroy();
    }
}
