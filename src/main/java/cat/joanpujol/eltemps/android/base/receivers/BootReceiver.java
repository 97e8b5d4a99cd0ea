package cat.joanpujol.eltemps.android.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

/**
 * Receives the end of the device boot and lets the application set up its background work
 */
public abstract class BootReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
		{
			Logger.info("Boot completed");
			onBoot(context);
		}
	}

	protected abstract void onBoot(Context context);
}
