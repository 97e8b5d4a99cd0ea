/*
 * Bound service that finds a recent location and can forward locations as broadcasts. onCreate
 * builds the location-changed PendingIntent that requestLocation gives to a
 * PendingLocationListener, so it must run before getRecentLocation. Lookups accept only fixes from
 * the last 15 minutes. They return null when location is unavailable or the lookup throws, and
 * failures are reported instead of rethrown. onLocationReceived is an empty hook for subclasses.
 */
package cat.joanpujol.eltemps.android.base.location;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.util.Log;

import com.google.inject.Inject;

import roboguice.service.RoboService;
import roboguice.util.Ln;

import unnamed.ErrorReporter;
import unnamed.LocationFinder;
import unnamed.LocationFinderFactory;
import unnamed.LocationService;
import unnamed.LocationServiceBinder;
import unnamed.LocationUtils;
import unnamed.PendingLocationListener;

/**
 * Service implementation that provides current location of user.
 */
@SuppressWarnings( { "UnusedDeclaration" })
public class DefaultLocationService extends RoboService implements LocationService {
    private PendingIntent locationIntent;

    private LocationServiceBinder binder;

    @Inject private Application application;

    public DefaultLocationService() {
        // Built once per instance, so onBind returns the same binder to every client.
        binder = new LocationServiceBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With FLAG_UPDATE_CURRENT, an existing matching PendingIntent is reused and its extras
        // are replaced.
        locationIntent = PendingIntent.getBroadcast(this, 0,
                new Intent("cat.joanpujol.base.broadcast.LOCATION_CHANGED"), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    
    /**
     * Return a location obtained in the last 15 minutes, or null if none is available.
     */
    public final Location getRecentLocation() {
        // 900000 ms is 15 × 60 × 1000. For example, a current time of 1,000,000,000 gives a
        // threshold of 999,100,000.
        return getLocation(System.currentTimeMillis() - 900000L);
    }

    private Location getLocation(long thresholdTime) {
        Location location = requestLocation(thresholdTime, locationIntent);
        return location;
    }

    /** Request location. Synchronously in some cases */
    private Location requestLocation(final long thresholdTime, PendingIntent locationIntent) {
        Location location = null;

        try {
            LocationFinder locationFinder = LocationFinderFactory.create(this);
            Ln.d("Using location finder implementation %s", locationFinder);

            // Later location changes from the finder are sent through locationIntent.
            locationFinder.setChangedLocationListener(new PendingLocationListener(this, locationIntent));

            // Skips the lookup when LocationUtils reports no usable provider, so the result stays
            // null.
            if (LocationUtils.isLocationAvailable((LocationManager)
                    getSystemService(Context.LOCATION_SERVICE))) {
                location = locationFinder.getLastBestLocation(thresholdTime);
            }

        } catch (Exception e) {
            // Any exception, including one from the factory, is reported and swallowed, and null
            // is returned.
            ErrorReporter.reportError(e, application);
        }

        return location;
    }

    /**
     * Called when new location is received.
     *
     * @param location Geographic point of the receiver location
     */
    public void onLocationReceived(Location location) {
    }

    /**
     * Send the given location through the given pending intent
     */
    public static void dispatchLocation(DefaultLocationService locationService,
                                        PendingIntent intent, final Location location) {
        locationService.sendLocation(intent, location);
    }


    private void sendLocation(PendingIntent locationIntent, final Location location) {
        Intent resultIntent = new Intent();
        // Receivers must read the location from the "location" extra.
        resultIntent.putExtra("location", location);

        try {
            locationIntent.send(this, Activity.RESULT_OK, resultIntent);
        } catch (PendingIntent.CanceledException e) {
            Log.e("baseapp", "Error notifying location change", e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
