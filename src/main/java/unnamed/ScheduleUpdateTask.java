/*
 * Delays the scheduling of prediction updates. call blocks its thread for 20 seconds and returns
 * null. onSuccess then runs the parent's success handling and asks BaseUpdatePredictionService to
 * schedule updates with the task's context.
 */
package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;

import java.io.IOException;

import roboguice.util.Ln;

public final class ScheduleUpdateTask extends ContextAsyncTask
{
    @Override
    protected final void onSuccess(final Object t) throws IOException
    {
        // waitBeforeUpdate always returns null, so the cast only fixes the declared type.
        scheduleUpdate((Void) t);
    }

    @Override
    public final Object call() throws InterruptedException
    {
        return waitBeforeUpdate();
    }

    public ScheduleUpdateTask(final Context argContext)
    {
        super(argContext);
    }

    private static Void waitBeforeUpdate() throws InterruptedException
    {
        Ln.e("Scheduled BaseUpdatePredictionService in 20 secounds");
        Thread.sleep(20000L);
        return null;
    }

    private void scheduleUpdate(final Void argVoid) throws IOException
    {
        // The parent's success handling runs before the updates are scheduled.
        super.onSuccess(argVoid);
        BaseUpdatePredictionService.scheduleUpdates(context);
    }
}
