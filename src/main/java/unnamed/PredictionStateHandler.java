/*
 * Routes prediction, observation, warning and textual prediction load messages to static callbacks
 * on MOTownPredictionStateFragment. msg.what selects the callback, and msg.obj carries the event,
 * cast to the type that callback takes. Messages are dropped when the fragment has no activity or
 * its state is FINISHED, so late results cannot act on a detached or completed fragment.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;
import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult.Result;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.TownFragmentState;

import roboguice.util.Ln;

/**
 * Handler to receive messages related to prediction loading and process them.
 * 
 */
public final class PredictionStateHandler extends Handler {

    final MOTownPredictionStateFragment fragment;
    
    public PredictionStateHandler(MOTownPredictionStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages are ignored when the fragment is no longer attached to an activity
        if (fragment.getActivity() == null) {
            Ln.w("getActivity() is null, ignoring message %d: %s", msg.what, msg.obj);
        } else {
            AppLogger.log("TownFragmentState stateHandler handleMessage " + msg.what + ": " + msg.obj + " fragment " + fragment.getTag());
            // Only process messages if I'm not finished
            if (MOTownPredictionStateFragment.getStateFor(fragment).getState() != TownFragmentState.State.FINISHED) {
                // Codes 1, 2, 4, 11, 20000 and 20001 are handled, and any other code passes
                // without effect; each case casts msg.obj unchecked, so a code sent with the wrong
                // object type throws ClassCastException.
                switch (msg.what) {
                    case 1: {
                        PredictionLoadedEvent pe = (PredictionLoadedEvent) msg.obj;
                        MOTownPredictionStateFragment.onPredictionLoadedFor(fragment, pe);
                        break;
                    }
                    case 2: {
                        PredictionObsLoadedEvent poe = (PredictionObsLoadedEvent) msg.obj;
                        MOTownPredictionStateFragment.onPredictionObsLoadedFor(fragment, poe);
                        break;
                    }
                    // The warnings error message carries no object; it stores an ERROR result
                    // timestamped now, then runs the completion check so loading can finish
                    // without warnings.
                    case 20001: {
                        Ln.d("MSG_WARNINGS_ERROR_LOADING received");
                        MOTownPredictionStateFragment.getStateFor(fragment).setWarningsLoadedResult(new LoadingResult(Result.ERROR, System.currentTimeMillis()));
                        MOTownPredictionStateFragment.checkAllLoadedFor(fragment);
                        break;
                    }
                    case 20000: {
                        WarningsLoadedEvent pe = (WarningsLoadedEvent) msg.obj;
                        MOTownPredictionStateFragment.onWarningsLoadedFor(fragment, pe);
                        break;
                    }
                    // Observation errors are handed entirely to the fragment, and no payload is
                    // read.
                    case 11: { 
                        MOTownPredictionStateFragment.onObservationsErrorFor(fragment);
                        break;
                    }
                    case 4: {
                        TextualPredictionLoadedEvent pe = (TextualPredictionLoadedEvent) msg.obj;
                        MOTownPredictionStateFragment.onPredictionTextLoadedFor(fragment, pe);
                        break;
                    }
                }
            } else {
                Ln.v("Ignoring message %s because I'm at FINISHED state", msg);
            }
        }
    }
    
}
