/*
 * Runnable that, when run, calls MOTownPredictionStateFragment.onWarningsTimeoutFor with the
 * fragment given at construction, holding that fragment until the runnable is discarded.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;

public final class FragmentRetryRunnable implements Runnable {

    final MOTownPredictionStateFragment fragment;

    public FragmentRetryRunnable(MOTownPredictionStateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        MOTownPredictionStateFragment.onWarningsTimeoutFor(fragment);
    }
    
}
