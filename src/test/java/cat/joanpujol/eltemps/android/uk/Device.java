/*
 * Test helpers that set device state under Robolectric. locateAt grants the location permissions
 * and plants a network fix in the shadow location manager. bindable and bindableServices create
 * services and register their binders, so that a bindService call from the app connects to them.
 * Call them after the application exists and before the code under test reads the location or
 * binds.
 */
package cat.joanpujol.eltemps.android.uk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The device's part under Robolectric: where it is, and its services reached by binding
 */
public final class Device {

    private Device() {
    }

    /**
     * The device knows its position from the network
     */
    public static void locateAt(Application app, double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(100);
        // The fix is stamped with the current time, so it has almost no age when it is read.
        location.setTime(System.currentTimeMillis());
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    public static <T extends Service> T bindable(Application app, Class<T> serviceClass) {
        // The service is created but not started. Its binder is then registered for an intent
        // naming this class.
        T service = Robolectric.buildService(serviceClass).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, serviceClass),
                new ComponentName(app, serviceClass), service.onBind(null));
        // Returned so the test can drive the same instance that bound clients reach.
        return service;
    }

    /**
     * Binding to a service of the manifest reaches that service, as on a device (Robolectric
     * connects bindings to nothing otherwise)
     */
    public static void bindableServices(Application app) throws Exception {
        // GET_SERVICES makes the package info list the services declared in the manifest.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        for (ServiceInfo service : info.services) {
            // Class.forName throws if a manifest entry names a class missing from the test class
            // path, which fails the whole setup.
            Class<?> serviceClass = Class.forName(service.name);
            // An IntentService is started, never bound
            if (IntentService.class.isAssignableFrom(serviceClass)) {
                continue;
            }
            Intent intent = new Intent(app, serviceClass);
            // Each service is created with the intent that is later matched for binding, and
            // onBind receives that same intent.
            Service instance = Robolectric.buildService(serviceClass.asSubclass(Service.class), intent).create().get();
            IBinder binder = instance.onBind(intent);
            // A service whose onBind returns null accepts no binding, so nothing is registered for
            // it.
            if (binder != null) {
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, serviceClass), binder);
            }
        }
    }
}
