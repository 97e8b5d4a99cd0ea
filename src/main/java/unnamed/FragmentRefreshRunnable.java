/*
 * Runnable that, when run, calls MOTownPredictionStateFragment.onPlaceTimeout with the fragment
 * given at construction, holding that fragment until the runnable is discarded.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;

public final class FragmentRefreshRunnable implements Runnable {

    final MOTownPredictionStateFragment fragment;

    public FragmentRefreshRunnable(MOTownPredictionStateFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        MOTownPredictionStateFragment.onPlaceTimeout(fragment);
    }
    
}
