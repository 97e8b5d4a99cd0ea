package cat.joanpujol.eltemps.android.uk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;


import cat.joanpujol.eltemps.android.base.services.bean.Warning;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;
import cat.joanpujol.eltemps.android.uk.MainScreenTest;

import datastandin.DataServer;

import java.io.File;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

import unnamed.WeatherWarning;
import unnamed.WeatherWarnings;

/**
 * The warning service: warnings per place, all of them for the place "uk", and the cache a new
 * service starts from.
 */
@RunWith(RobolectricTestRunner.class)
public class MOWeatherWarningServiceTest {

    private DataServer server;
    private PlaceRepository places;

    @Before
    public void setUp() throws Exception {
        server = DataServer.start(new File("stubs/data"));
        System.setProperty("eltemps.server", server.url());
        idleMainLooper();
        places = RoboGuice.getInjector(RuntimeEnvironment.getApplication()).getInstance(PlaceRepository.class);
    }

    @Test
    public void theUkPlaceMergesTheWarningsOfEveryRegion() throws Exception {
        // Only created, never started; the tests call load directly.
        MOWeatherWarningService service = Robolectric.buildService(MOWeatherWarningService.class).create().get();
        WeatherWarnings all = load(service, places.getPlace("uk"));
        // Stopping the server here means every load below can only answer from what the "uk" load
        // fetched.
        server.stop();

        assertEquals(2, all.getWarnings().size());
        assertEquals(1, load(service, places.getPlace("310002")).getWarnings().size());
        assertEquals(1, load(service, places.getPlace("310001")).getWarnings().size());
        // Manchester lies in no warned region
        assertTrue(load(service, places.getPlace("310003")).getWarnings().isEmpty());
    }

    @Test
    public void aNewServiceStartsFromTheWarningsCachedByTheLastLoad() throws Exception {
        load(Robolectric.buildService(MOWeatherWarningService.class).create().get(), places.getPlace("uk"));
        server.stop();

        // A second service, created after the server stopped, so it has only the cache to start
        // from.
        MOWeatherWarningService service = Robolectric.buildService(MOWeatherWarningService.class).create().get();
        WeatherWarnings exeter = load(service, places.getPlace("310002"));
        // The result names the region "sw" that holds the place, not the place 310002 itself.
        assertEquals(places.getPlace("sw"), exeter.getPlace());
        WeatherWarning warning = exeter.getWarnings().get(0);
        assertEquals(Warning.Severity.YELLOW, warning.getSeverity());
        assertEquals(Warning.Type.RAIN, warning.getType());
        assertEquals("Devon, Cornwall", warning.getAreasText());
        assertEquals("1001", warning.getWarningId());
    }

    /** As the notifier loads: off the main thread, while the main looper runs */
    private static WeatherWarnings load(final MOWeatherWarningService service, final Place place) throws Exception {
        // awaitValue blocks until a value arrives, so it runs on its own thread while waitFor
        // polls from the test thread.
        FutureTask<WeatherWarnings> task = new FutureTask<WeatherWarnings>(() -> service.load(place).awaitValue());
        new Thread(task).start();
        MainScreenTest.waitFor(task::isDone);
        // get() rethrows any failure of the load, wrapped in an ExecutionException, so it fails
        // the test.
        return task.get();
    }

}
