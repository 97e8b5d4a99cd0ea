package cat.joanpujol.eltemps.android.uk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ToggleButton;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.fragments.prediction.MOTownPredictionMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import roboguice.RoboGuice;

import unnamed.CheckedStateTask;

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
    public void aFavouriteSurvivesAReloadOfTheRepository() throws InterruptedException {
        PlaceRepository places = RoboGuice.getInjector(app).getInstance(PlaceRepository.class);
        Place edinburgh = places.getPlace("310004");
        assertFalse(places.isFavorite(edinburgh));

        places.setFavorite(edinburgh, true);

        // a new injector builds a new repository over a newly opened database
        RoboGuice.destroyInjector(app);
        MOTownPredictionMainFragment screen = RoboGuice.getInjector(app).getInstance(MOTownPredictionMainFragment.class);
        assertNotSame(places, MOTownPredictionMainFragment.placeRepository(screen));

        // the forecast screen's favourite toggle reads it back
        ToggleButton toggle = new ToggleButton(app);
        new CheckedStateTask(screen, edinburgh, toggle).execute();
        for (int i = 0; i < 100 && !toggle.isChecked(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(toggle.isChecked());
    }

    @Test
    public void aTownsWarningsComeFromItsRegionOrElseFromItself() {
        PlaceRepository places = RoboGuice.getInjector(app).getInstance(PlaceRepository.class);

        assertEquals("sw", places.findTown("310002").getId());
        assertEquals("310004", places.findTown("310004").getId());
        assertNull(places.getPlace("999999"));
    }
}
