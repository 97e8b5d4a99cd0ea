/*
 * Error listener for prediction loading that records the failure in the fragment's textual
 * prediction result, reports the error, and asks the fragment to check whether all loads have
 * finished.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult.Result;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;

/**
 * Handles errors triggered when loading prediction and related data
 * 
 */
public final class PredictionLoadErrorCallback extends DefaultResultListener<PredictionState> {

    final MOTownPredictionStateFragment fragment;
    
    public PredictionLoadErrorCallback(MOTownPredictionStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Exception e) {
        String errorMessage = ErrorReporter.getErrorMessage(e, fragment.getActivity());
        // With no earlier data the result becomes ERROR, stamped now; when data exists it is kept
        // as OUTDATED with its original load time, so the data shown keeps its real age.
        if (! MOTownPredictionStateFragment.getStateFor(fragment).getTextualPredictionLoadedResult().hasData()) {
            MOTownPredictionStateFragment.getStateFor(fragment).setTextualPredictionLoadedResult(new LoadingResult(Result.ERROR, System.currentTimeMillis(), errorMessage));
        } else {
            MOTownPredictionStateFragment.getStateFor(fragment).setTextualPredictionLoadedResult(new LoadingResult(Result.OUTDATED, MOTownPredictionStateFragment.getStateFor(fragment).getTextualPredictionLoadedResult().getLoadedTime(), errorMessage));
        }
        ErrorReporter.reportError(e, fragment.getActivity());
        // Runs last, so the completion check sees the result just stored.
        MOTownPredictionStateFragment.checkAllLoadedFor(fragment);
    }
    
}
