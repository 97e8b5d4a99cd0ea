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
        
        Ln.e("Place broadcast received in townfragmentstate " + result + " currentState=" + MOTownPredictionStateFragment.getStateFor(fragment).getState());
        
        // Results that are not definitive are only logged.
        if (result.isDefinitive()) {
            // Fallback order: the received place if acceptable, then the current place, then the
            // default place, then manual selection.
            if (MOTownPredictionStateFragment.getStateFor(fragment).getState() == TownFragmentState.State.WAITING_PLACE_INFO || MOTownPredictionStateFragment.getStateFor(fragment).getState() == TownFragmentState.State.LOADING_SECONDARY_DATA) {
                if (result.getQuality().isAceptable()) {
                    //Place is acceptable. Do a complete load with new place
                    Ln.e("Acceptable place received. Will do complete load on it");
                    // The place is stored, as found and not chosen by the user, before reloading,
                    // so the reload uses the new place.
                    MOTownPredictionStateFragment.getStateFor(fragment).setPlace(result.getPlace(), false);
                    MOTownPredictionStateFragment.getStateFor(fragment).setPlaceManuallySelected(false);
                    MOTownPredictionStateFragment.reloadPrediction(fragment);
                } else if (MOTownPredictionStateFragment.getStateFor(fragment).getPlace() != null) {
                    //No aceptable place. Will do reload current place
                    Ln.e("No acceptable place received. Will do complete load on actual place " + MOTownPredictionStateFragment.getStateFor(fragment).getPlace());
                    MOTownPredictionStateFragment.reloadPrediction(fragment);
                } else if (MOTownPredictionStateFragment.getAppStateFor(fragment).getPlace() != null) {
                    //No aceptable place. Will do reload default place 
                    MOTownPredictionStateFragment.getStateFor(fragment).setPlace(MOTownPredictionStateFragment.getAppStateFor(fragment).getPlace(), false);
                    MOTownPredictionStateFragment.reloadPrediction(fragment);
                } else {
                    Ln.e("No acceptable place received and we haven't any one available. Will show manual selection");
                    MOTownPredictionStateFragment.finishWithoutPlaceFor(fragment);
                }
            } else if (MOTownPredictionStateFragment.getStateFor(fragment).getState() == TownFragmentState.State.LOADING_PLACE_DATA) {
                if (result.getQuality().isAceptable()) {
                    //Place received is acceptable. Do a complete load with new place
                    Ln.e("Acceptable place received. Will queue it for complete loading");
                    MOTownPredictionStateFragment.getStateFor(fragment).queuePlace(result.getPlace());
                } else {
                    // Officially I'm loading data, and the location received is not acceptable. So I
                    // will queue the current place to be loaded as soon as I finish
                    if (MOTownPredictionStateFragment.getStateFor(fragment).getPlace() == null) {
                        // Invariant: the LOADING_PLACE_DATA state always has a current place.
                        throw new ServiceException("Can't be in loading state and don't have any current place");
                    }
                    Ln.e("No aceptable place received. Will queue actual place for complete loading. place=" + MOTownPredictionStateFragment.getStateFor(fragment).getPlace());
                    MOTownPredictionStateFragment.getStateFor(fragment).queuePlace(MOTownPredictionStateFragment.getStateFor(fragment).getPlace());
                }
            } else {
                // Every other state drops the broadcast.
                Ln.e("New place broadcast ignored because we are at state " + MOTownPredictionStateFragment.getStateFor(fragment).getState());
            }
        } else {
            Ln.e("New place broadcast ignored because is not definitive " + result);
        }
    }

}
