/*
 * LocationClickListener registers this Runnable as the location watchdog's timeout action. It
 * reaches the configuration screen through that listener and shows the location-timeout error.
 */
package cat.joanpujol.android.widget;

import cat.joanpujol.eltemps.android.base.StringIds;

import unnamed.AlertDialogs;

final class LocationTimeoutTask
    implements Runnable
{
    final LocationClickListener parent;

    LocationTimeoutTask(LocationClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void run()
    {
        // Closes the dialog first, then reports the timeout.
        parent.configure.dismissDialog(BasePredictionWidgetConfigure.DIALOG_RESOLVE_PLACE);
        AlertDialogs.showErrorRes(parent.configure, StringIds.locationTimeoutError);
    }
}
