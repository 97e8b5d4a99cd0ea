/*
 * Checks the place search suggestions by querying the provider through the application's content
 * resolver, as a search view would. Each test gets a cursor from suggest and reads single columns
 * by name with text. The seeded places must hold Exeter under id 310002 and Cardiff under id
 * 310005.
 */
package cat.joanpujol.eltemps.android.base.providers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Application;
import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;

import cat.joanpujol.eltemps.android.base.Drawables;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import roboguice.RoboGuice;

/**
 * Place search suggestions, asked for as the search view does with res/xml/searchable.xml: the
 * suggestion URI of its authority and the typed text as the selection argument.
 */
@RunWith(RobolectricTestRunner.class)
public class PlacesContentProviderTest {

    private static final Uri SUGGESTIONS = Uri.parse("content://" + PlacesContentProvider.authority + "/"
            + SearchManager.SUGGEST_URI_PATH_QUERY);

    private Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // Runs the work that application start posted to the main looper before any query is made.
        idleMainLooper();
    }

    @Test
    public void typedTextSuggestsTheSeededPlacesWhoseNameStartsWithIt() {
        Cursor cursor = suggest("Exe");

        // Only one seeded place name starts with "Exe", so a second match would fail this count.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Exeter", text(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1));
        assertEquals("310002", text(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA));
        // Icon columns hold the drawable's resource id as text, so the expected value is the id
        // concatenated with an empty string.
        assertEquals(Drawables.transparent + "", text(cursor, SearchManager.SUGGEST_COLUMN_ICON_1));
        // no current place yet, so no distance
        assertEquals("", text(cursor, SearchManager.SUGGEST_COLUMN_TEXT_2));
        cursor.close();
    }

    @Test
    public void emptyTextListsTheFavouritesWithAGoldStar() {
        PlaceRepository places = RoboGuice.getInjector(app).getInstance(PlaceRepository.class);
        // Marks place 310005 a favourite through the repository from the application's injector.
        // With empty text only the favourites are expected, so the count below is one.
        places.setFavorite(places.getPlace("310005"), true);

        Cursor cursor = suggest("");

        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("Cardiff", text(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1));
        assertEquals(Drawables.star_gold + "", text(cursor, SearchManager.SUGGEST_COLUMN_ICON_1));
        cursor.close();
    }

    private Cursor suggest(String typed) {
        // The typed text goes in the selection arguments, matching the " ?" placeholder of the
        // selection. Projection and sort order are null.
        return app.getContentResolver().query(SUGGESTIONS, null, " ?", new String[]{typed}, null);
    }

    private static String text(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }
}
