package cat.joanpujol.eltemps.android.base.location;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;
import cat.joanpujol.eltemps.android.uk.Device;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The current place: the location that the location providers give is matched with the nearest
 * seeded town, and the place is broadcast to the app's receivers.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultPlaceServiceTest {

    private Application app;
    private ShadowLocationManager locations;
    private final List<PlaceResult> received = new ArrayList<PlaceResult>();

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        idleMainLooper();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // a receiver of the app's place broadcast, as the widgets and the main screen register it
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add((PlaceResult) intent.getExtras().get("current_place"));
            }
        }, new IntentFilter("cat.joanpujol.base.broadcast.CURRENT_PLACE"));
    }

    @Test
    public void aLocationFarFromEveryTownGivesNoPlace() throws Exception {
        // Paris: London, the nearest seeded town, is about 340 km away
        Device.locateAt(app, 48.8566, 2.3522);

        startService().getCurrentPlace();

        PlaceResult place = awaitBroadcast();
        assertTrue(place.isDefinitive());
        assertTrue(place.isLocationUnavailable());
    }

    @Test
    public void withoutLocationProvidersTheAnswerIsDefinitiveAndEmpty() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        PlaceResult place = startService().getCurrentPlace();

        assertTrue(place.isDefinitive());
        assertTrue(place.isLocationUnavailable());
    }

    @Test
    public void aPlaceTravelsInAnIntentWithoutFileDescriptors() {
        // each place once flagged file descriptors when its identity hash was odd
        for (int i = 0; i < 16; i++) {
            Intent intent = new Intent().putExtra("current_place", new PlaceResult(null, null, null, 0));
            assertFalse(intent.hasFileDescriptors());
        }
    }

    private DefaultPlaceService startService() {
        return Robolectric.buildService(DefaultPlaceService.class).create().get();
    }

    /** Waits for the nearest place search, which runs in the background, to broadcast its place */
    private PlaceResult awaitBroadcast() throws Exception {
        MainScreenTest.waitFor(() -> !received.isEmpty());
        assertFalse("no place broadcast", received.isEmpty());
        PlaceResult place = received.get(received.size() - 1);
        assertNotNull(place);
        return place;
    }
}
