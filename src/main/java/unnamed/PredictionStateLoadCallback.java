package unnamed;

import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult.Result;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;

/**
 * Handles errors triggered when loading the textual prediction
 * 
 */
public final class PredictionStateLoadCallback extends DefaultResultListener<PredictionState> {

    final MOTownPredictionStateFragment fragment;

    public PredictionStateLoadCallback(MOTownPredictionStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Exception e) {
        String errorMessage = ErrorReporter.getErrorMessage(e, fragment.getActivity());
        // As for the prediction: an error without data yet, or the text already shown kept as
        // OUTDATED with its load time.
        LoadingResult textResult = MOTownPredictionStateFragment.getStateFor(fragment).getTextualPredictionLoadedResult();
        if (! textResult.hasData()) {
            MOTownPredictionStateFragment.getStateFor(fragment).setTextualPredictionLoadedResult(new LoadingResult(Result.ERROR, System.currentTimeMillis(), errorMessage));
        } else {
            MOTownPredictionStateFragment.getStateFor(fragment).setTextualPredictionLoadedResult(new LoadingResult(Result.OUTDATED, textResult.getLoadedTime(), errorMessage));
        }
        ErrorReporter.reportError(e, fragment.getActivity());
        MOTownPredictionStateFragment.checkAllLoadedFor(fragment);
    }

}
