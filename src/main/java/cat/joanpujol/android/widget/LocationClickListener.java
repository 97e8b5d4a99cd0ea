/*
 * Starts a current-location lookup when the locate button is clicked. It shows the resolve-place
 * dialog and arms a five-second watchdog whose timeout action is LocationTimeoutTask. If the place
 * service is already bound, it hands that service to the screen's onServiceBound; otherwise only
 * the dialog and the watchdog are left running.
 */
package cat.joanpujol.android.widget;

import android.view.View;

import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;

import roboguice.util.Ln;

import unnamed.PlaceProvider;
import unnamed.Watchdog;

final class LocationClickListener implements View.OnClickListener
{
    final BasePredictionWidgetConfigure configure;

    LocationClickListener(BasePredictionWidgetConfigure configure)
    {
        this.configure = configure;
    }

    @Override
    public final void onClick(View view)
    {
        // LocationTimeoutTask closes this dialog on timeout.
        configure.showDialog(BasePredictionWidgetConfigure.DIALOG_RESOLVE_PLACE);
        // Only one lookup runs at a time, and a live watchdog means a request is pending, so such
        // a click only logs. The dialog has already been shown above because showDialog runs
        // before this check.
        if (configure.currentLocationWatchdog == null || configure.currentLocationWatchdog.isTimedOut())
        {
            configure.currentLocationWatchdog = Watchdog.create().setTimeoutMillis(5000L).setOnTimeout(new LocationTimeoutTask(this));
            configure.currentLocationWatchdog.start();
            PlaceProvider placeService = configure.lifecycleHelper.getBoundService(DefaultPlaceService.class);
            if (placeService != null)
            {
                configure.onServiceBound(DefaultPlaceService.class, placeService);
                return;
            }
        } else
        {
            Ln.e("Ignoring getLocationClickListener because active currentLocationWatchdog");
        }
    }
}
