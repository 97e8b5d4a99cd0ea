package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionStateFragment;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.TownFragmentState;

import roboguice.util.Ln;

public final class PlaceBroadcastReceiver extends BroadcastReceiver {

    final MOTownPredictionStateFragment fragment;
    
    public PlaceBroadcastReceiver(MOTownPredictionStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry extras holding a PlaceResult under "current_place".
        PlaceResult result = (PlaceResult) intent.getExtras().get("current_place");
        
        Ln.e("Place broadcast received in townfragmentstate " + result + " currentState=" + MOTownPredictionStateFragment.getState(fragment).getState());
        
        // Results that are not definitive are only logged.
        if (result.isDefinitive()) {
            // Fallback order: the received place if acceptable, then the current place, then the
            // default place, then manual selection.
            if (MOTownPredictionStateFragment.getState(fragment).getState() == TownFragmentState.State.WAITING_PLACE_INFO || MOTownPredictionStateFragment.getState(fragment).getState() == TownFragmentState.State.LOADING_SECONDARY_DATA) {
                if (result.getQuality().isAceptable()) {
                    //Place is acceptable. Do a complete load with new place
                    Ln.e("Acceptable place received. Will do complete load on it");
                    // The place is stored and secondary loading is cleared before reloading, so
                    // the reload uses the new place.
                    MOTownPredictionStateFragment.getState(fragment).setCurrentPlace(result.getPlace(), false);
                    MOTownPredictionStateFragment.getState(fragment).setSecondaryLoading(false);
                    MOTownPredictionStateFragment.reloadPrediction(fragment);
                } else if (MOTownPredictionStateFragment.getState(fragment).getCurrentPlace() != null) {
                    //No aceptable place. Will do reload current place
                    Ln.e("No acceptable place received. Will do complete load on actual place " + MOTownPredictionStateFragment.getState(fragment).getCurrentPlace());
                    MOTownPredictionStateFragment.reloadPrediction(fragment);
                } else if (MOTownPredictionStateFragment.getSettings(fragment).getDefaultPlace() != null) {
                    //No aceptable place. Will do reload default place 
                    MOTownPredictionStateFragment.getState(fragment).setCurrentPlace(MOTownPredictionStateFragment.getSettings(fragment).getDefaultPlace(), false);
                    MOTownPredictionStateFragment.reloadPrediction(fragment);
                } else {
                    Ln.e("No acceptable place received and we haven't any one available. Will show manual selection");
                    MOTownPredictionStateFragment.finishWithoutPlaceFor(fragment);
                }
            } else if (MOTownPredictionStateFragment.getState(fragment).getState() == TownFragmentState.State.LOADING_PLACE_DATA) {
                if (result.getQuality().isAceptable()) {
                    //Place received is acceptable. Do a complete load with new place
                    Ln.e("Acceptable place received. Will queue it for complete loading");
                    MOTownPredictionStateFragment.getState(fragment).queuePlace(result.getPlace());
                } else {
                    // Officially I'm loading data, and the location received is not acceptable. So I
                    // will queue the current place to be loaded as soon as I finish
                    if (MOTownPredictionStateFragment.getState(fragment).getCurrentPlace() == null) {
                        // Invariant: the LOADING_PLACE_DATA state always has a current place.
                        throw new ServiceException("Can't be in loading state and don't have any current place");
                    }
                    Ln.e("No aceptable place received. Will queue actual place for complete loading. place=" + MOTownPredictionStateFragment.getState(fragment).getCurrentPlace());
                    MOTownPredictionStateFragment.getState(fragment).queuePlace(MOTownPredictionStateFragment.getState(fragment).getCurrentPlace());
                }
            } else {
                // Every other state drops the broadcast.
                Ln.e("New place broadcast ignored because we are at state " + MOTownPredictionStateFragment.getState(fragment).getState());
            }
        } else {
            Ln.e("New place broadcast ignored because is not definitive " + result);
        }
    }

}
