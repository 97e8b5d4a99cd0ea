package cat.joanpujol.eltemps.android.uk.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.Device;
import cat.joanpujol.eltemps.android.uk.MainActivity;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;
import cat.joanpujol.eltemps.android.uk.background.MOUpdatePredictionService;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;

import datastandin.DataServer;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.FutureTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import roboguice.RoboGuice;

/**
 * Warning notifications: the places checked after a global update, the user's thresholds and the
 * warnings already notified. The data stand-in has a yellow rain warning for the regions of
 * Exeter and London; Manchester lies in none.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningNotificationTest {

    private static final String EXETER = "310002";
    private static final String MANCHESTER = "310003";

    private DataServer server;
    private Application app;
    private PlaceRepository places;
    private NotificationManager manager;
    private ShadowNotificationManager notifications;
    private MOWeatherWarningNotifier notifier;

    @Before
    public void setUp() throws Exception {
        server = DataServer.start(new File("stubs/data"));
        System.setProperty("eltemps.server", server.url());
        app = RuntimeEnvironment.getApplication();
        idleMainLooper();
        places = RoboGuice.getInjector(app).getInstance(PlaceRepository.class);
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
        // The host's part: binding to the notifier and to the warning service reaches them
        notifier = Device.bindable(app, MOWeatherWarningNotifier.class);
        Device.bindable(app, MOWeatherWarningService.class);
        // Warnings of the current location aren't asked for, so no location is looked for
        setPreference("MS_CURRENT_LOCATION_ALERTS", "none");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aGlobalUpdateNotifiesTheWarningOfAFavouritePlace() throws Exception {
        places.setFavorite(places.getPlace(EXETER), true);

        BaseUpdatePredictionService.startGlobalUpdate(app);
        Intent update = shadowOf(app).getNextStartedService();
        MOUpdatePredictionService service = Robolectric.buildService(MOUpdatePredictionService.class, update).create().startCommand(0, 1).get();
        // Until the update has run to its end, so that none of its work reaches the next test
        MainScreenTest.waitFor(() -> shadowOf(service).isStoppedBySelf());

        Notification notification = notifications.getNotification(1);
        assertNotNull(notification);
        assertEquals("Yellow warning in force for other places.", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("startedFromWarning", false));
        assertEquals(EXETER, tap.getStringExtra("placeKey"));
    }

    @Test
    public void aWarningBelowTheFavouritesThresholdIsNotNotified() throws Exception {
        places.setFavorite(places.getPlace(EXETER), true);
        setPreference("MS_FAVOURITES_ALERTS", "orange");
        check();
        assertNull(notifications.getNotification(1));

        setPreference("MS_FAVOURITES_ALERTS", "yellow");
        check();
        assertNotNull(notifications.getNotification(1));
    }

    @Test
    public void warningsSeenByTheUserAreNotNotifiedAgain() throws Exception {
        places.setFavorite(places.getPlace(EXETER), true);
        check();
        Intent tap = shadowOf(notifications.getNotification(1).contentIntent).getSavedIntent();

        // Until the user opens them, the warnings are shown again on each check
        manager.cancelAll();
        check();
        assertNotNull(notifications.getNotification(1));

        // The notification's tap opens the main screen, which marks them as seen
        manager.cancelAll();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, tap).create().get();
        check();
        MainScreenTest.waitForLoads(screen);
        assertNull(notifications.getNotification(1));
    }

    @Test
    public void placesWithoutWarningsAreNotNotified() throws Exception {
        places.setFavorite(places.getPlace(MANCHESTER), true);
        check();
        assertNull(notifications.getNotification(1));
    }

    /** As a global update checks: off the main thread; no current place and no widgets */
    private void check() throws Exception {
        FutureTask<Void> task = new FutureTask<Void>(() -> {
            notifier.notifyWarningsIfExist(null, Collections.<Place>emptySet());
            return null;
        });
        new Thread(task).start();
        MainScreenTest.waitFor(task::isDone);
        task.get();
    }

    private void setPreference(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(key, value).commit();
    }

}
