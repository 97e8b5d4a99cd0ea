/*
 * Runs cache cleanup as a started service. Each start gives the injected CacheCleaner a callback
 * bound to this service and keeps the Future it schedules, which onDestroy cancels if it is still
 * running. scheduleCleaning sets a one-shot alarm that starts the service half an hour later.
 */
package cat.joanpujol.eltemps.android.base.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.inject.Inject;

import java.util.concurrent.Future;

import roboguice.service.RoboService;
import roboguice.util.Ln;

import unnamed.CacheCleaner;
import unnamed.CacheCleanerCallback;
import unnamed.Logger;

public class CacheCleanerService extends RoboService
{

	/**
	 * 3,600,000 ms is one hour; halved it gives 1,800,000 ms.
	 */
	private static long cleanIntervalMillis = 3600000/2; //30 minutes

    @Inject
    private CacheCleaner cacheCleaner;

    private Future<?> cleanTask;

    @Override
    public void onStart(Intent intent, int startId)
    {
        Logger.info("Start cleaning cache files");
        super.onStart(intent, startId);
        cacheCleaner.setListener(new CacheCleanerCallback(this));
        // Each start overwrites cleanTask, so onDestroy can cancel only the most recently
        // scheduled task.
        cleanTask = cacheCleaner.schedule();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (cleanTask != null && !cleanTask.isDone())
        {
            cleanTask.cancel(true);
        }
    }

    @Override
	public IBinder onBind(Intent intent)
	{
		// The service is only started, never bound.
		return null;
	}


	
	public static void scheduleCleaning(Context context)
	{
		// schedule service
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent servIntent = new Intent(context, CacheCleanerService.class);
        // The same request code and an equal intent yield the same PendingIntent, so repeated
        // calls replace the pending alarm instead of adding another.
        PendingIntent pendingIntent =  PendingIntent.getService(context, 0, servIntent, 0);
        // An RTC alarm uses wall-clock time and does not wake the device; it fires at the next
        // wake after the due time.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + cleanIntervalMillis, pendingIntent);
        Ln.v("Cache cleaning service sheduled");

	}



}
