package cat.joanpujol.eltemps.android.uk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

/**
 * Lookups of the places seeded from assets/modata/db/initDb.json.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceRepositoryTest {

    private Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTownsWarningsComeFromItsRegionOrElseFromItself() {
        PlaceRepository places = RoboGuice.getInjector(app).getInstance(PlaceRepository.class);

        assertEquals("sw", places.findTown("310002").getId());
        assertEquals("310004", places.findTown("310004").getId());
        assertNull(places.getPlace("999999"));
    }
}
