package cat.joanpujol.eltemps.android.uk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import roboguice.RoboGuice;

/**
 * Favourites and lookups of the places seeded from assets/modata/db/initDb.json.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PlaceRepositoryTest {

    private Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFavouriteSurvivesAReloadOfTheRepository() {
        PlaceRepository places = RoboGuice.getInjector(app).getInstance(PlaceRepository.class);
        Place edinburgh = places.getPlace("310004");
        assertFalse(places.isFavorite(edinburgh));

        places.setFavorite(edinburgh, true);

        // a new injector builds a new repository over a newly opened database
        RoboGuice.destroyInjector(app);
        PlaceRepository reloaded = RoboGuice.getInjector(app).getInstance(PlaceRepository.class);
        assertNotSame(places, reloaded);
        assertTrue(reloaded.isFavorite(edinburgh));

        reloaded.setFavorite(edinburgh, false);
        assertFalse(reloaded.isFavorite(edinburgh));
    }

    @Test
    public void aTownsWarningsComeFromItsRegionOrElseFromItself() {
        PlaceRepository places = RoboGuice.getInjector(app).getInstance(PlaceRepository.class);

        assertEquals("sw", places.findTown("310002").getId());
        assertEquals("310004", places.findTown("310004").getId());
        assertNull(places.getPlace("999999"));
    }
}
