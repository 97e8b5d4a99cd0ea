package unnamed;

import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult.Result;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

/**
 * Handles errors triggered when loading the town's prediction
 * 
 */
public final class PredictionStateLoadCallback extends DefaultResultListener<MOPredictionData> {

    final MOTownPredictionStateFragment fragment;

    public PredictionStateLoadCallback(MOTownPredictionStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Exception e) {
        String errorMessage = ErrorReporter.getErrorMessage(e, fragment.getActivity());
        // As for the text: an error without data yet, or the prediction already shown kept as
        // OUTDATED with its load time.
        LoadingResult result = MOTownPredictionStateFragment.getStateFor(fragment).getPredictionLoadedResult();
        if (! result.hasData()) {
            MOTownPredictionStateFragment.getStateFor(fragment).setPredictionLoadedResult(new LoadingResult(Result.ERROR, System.currentTimeMillis(), errorMessage));
        } else {
            MOTownPredictionStateFragment.getStateFor(fragment).setPredictionLoadedResult(new LoadingResult(Result.OUTDATED, result.getLoadedTime(), errorMessage));
        }
        ErrorReporter.reportError(e, fragment.getActivity());
        MOTownPredictionStateFragment.checkAllLoadedFor(fragment);
    }

}
