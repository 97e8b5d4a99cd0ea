package cat.joanpujol.android.widget;

import cat.joanpujol.eltemps.android.base.StringIds;

import unnamed.AlertDialogs;

/**
 * Runs when the location watchdog expires.
 */
final class LocationTimeoutTask
    implements Runnable
{
    final LocationClickListener parent;

    LocationTimeoutTask(LocationClickListener locationclicklistener)
    {
        parent = locationclicklistener;
    }

    @Override
    public final void run()
    {
        // Closes locating dialog 4 first, then reports the timeout.
        parent.configure.dismissDialog(4);
        AlertDialogs.showErrorRes(parent.configure, StringIds.locationTimeoutError);
    }
}
