/*
 * Listens for connectivity broadcasts and, when the attached NetworkInfo reports CONNECTED, starts
 * a global prediction update through BaseUpdatePredictionService. The no-connectivity flag is only
 * logged and triggers nothing.
 */
package cat.joanpujol.eltemps.android.base.receivers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;

import roboguice.receiver.RoboBroadcastReceiver;

import unnamed.Logger;

public class NetworkStateReceiver extends RoboBroadcastReceiver
{

	@Override
	protected final void handleReceive(Context context, Intent intent)
	{
		super.handleReceive(context, intent);
		Logger.debug("Network connectivity change");
		if(intent.getExtras()!=null) 
        {
            // A network of any type that is CONNECTED starts the update; missing network info or
            // any other state does nothing.
            NetworkInfo ni=(NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
            if(ni!=null && ni.getState()==NetworkInfo.State.CONNECTED) 
            {
                Logger.info("Network " + ni.getTypeName() + " connected. Will launch update service");
                BaseUpdatePredictionService.startGlobalUpdate(context);
            }
            if(intent.getExtras().getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY,Boolean.FALSE)) 
            {
            	Logger.debug("There's no network connectivity");
            }
        }
		
	}

}
