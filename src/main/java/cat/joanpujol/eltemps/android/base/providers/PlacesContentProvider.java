/*
 * Serves read-only place lists to Android search suggestions. query() sends both the "places" URI
 * and the "search_suggest_query" URI to searchPlaces. That method either runs a text search
 * through PlaceDao or, for an empty query, builds an in-memory list of favourites plus nearby
 * warning places. Either way ExtraColumnsCursor renames name and placeKey to the SearchManager
 * suggestion columns and appends a favourite-icon column and a distance column. The DAO, app state
 * and preferences come lazily from the RoboGuice injector on the first query, not in onCreate.
 */
package cat.joanpujol.eltemps.android.base.providers;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.RoboGuice;
import roboguice.util.Ln;

import unnamed.AppPreferences;
import unnamed.AppState;
import unnamed.Coordinates;
import android.database.CursorWrapper;
import unnamed.ExtraColumn;
import unnamed.ExtraColumnsCursor;
import unnamed.FavoriteStarColumn;
import unnamed.PlaceDao;
import unnamed.PlaceLocationColumn;
import unnamed.StoredPlace;

public class PlacesContentProvider extends ContentProvider
{
    /**
     * The authority is the class's fully qualified name, so the provider authority declared in the
     * manifest must match it exactly for these URIs to resolve.
     */
    public static String authority = PlacesContentProvider.class.getName();
    public static final Uri placesUri = Uri.parse("content://" + authority + "/places");
    String logTag = "PlacesProvider";
    private PlaceDao placeDao;
    /**
     * Static fields are initialised in textual order, and authority is declared above, so
     * createUriMatcher sees it already set.
     */
    private static final UriMatcher uriMatcher = createUriMatcher();
    private AppState appState;
    private AppPreferences preferences;

    /**
     * Returns null until a query has run initServices on that provider.
     */
    public static AppPreferences getPreferences(PlacesContentProvider provider)
    {
        return provider.preferences;
    }

    @Override
    public boolean onCreate()
    {
        // Nothing is resolved here; initServices does that on the first query, so onCreate always
        // reports success.
        Ln.e("PlacesContentProvider.onCreate()");
        return true;
    }

    private void initServices()
    {
        // All three fields are assigned together, so a non-null placeDao means the other two
        // are set as well.
        if (this.placeDao == null)
        {
            this.placeDao = RoboGuice.getInjector(getContext()).getInstance(PlaceDao.class);
            appState = RoboGuice.getInjector(getContext()).getInstance(AppState.class);
            preferences = RoboGuice.getInjector(getContext()).getInstance(AppPreferences.class);
        }
    }

    /**
     * Codes: 0 is the place list, 1 a numeric place id, 2 a suggestion query with or without
     * trailing text, 3 a suggestion shortcut. query() handles only 0 and 2, while getType answers
     * for all four.
     */
    private static UriMatcher createUriMatcher()
    {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(authority, "places", 0);
        matcher.addURI(authority, "places/#", 1);
        matcher.addURI(authority, "search_suggest_query", 2);
        matcher.addURI(authority, "search_suggest_query/*", 2);
        matcher.addURI(authority, "search_suggest_shortcut", 3);
        matcher.addURI(authority, "search_suggest_shortcut/*", 3);
        return matcher;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Cursor c;
        switch (uriMatcher.match(uri))
        {
            case 0:
                // Only the first selection argument is used as the search text; with no arguments
                // the query is null, which searchPlaces answers with favourites and warnings.
                c = searchPlaces(selectionArgs != null ? selectionArgs[0] : null);
                break;
            case 2:
                c = querySuggestions(selectionArgs != null ? selectionArgs[0] : null);
                break;
            default:
                // Codes 1 and 3 match the URI but are rejected here, the same as an unmatched URI.
                throw new IllegalArgumentException("Unknown Uri: " + uri);
        }

        return c;
    }

    private Cursor querySuggestions(String query)
    {
        Cursor cursor = searchPlaces(query);
        return cursor;
    }

    private Cursor searchPlaces(String query)
    {
        // Must come first, because placeDao and appState stay null until this has run.
        initServices();
        Ln.d("Searching place with query=%s", query);
        // Only the text-search branch uses this map; allPlacesCursor builds its own identical one.
        Map<String, String> columnsMap = new HashMap<String, String>();
        columnsMap.put("name", SearchManager.SUGGEST_COLUMN_TEXT_1);
        columnsMap.put("placeKey", SearchManager.SUGGEST_COLUMN_INTENT_DATA);

        // Here favourite ids come straight from the DAO, whereas allPlacesCursor derives them from
        // the favourite rows it loads.
        ExtraColumn favouritesExtraColumn = createIconColumn(placeDao.getFavouriteIds());
        List<ExtraColumn> extraColumns = new ArrayList<ExtraColumn>();
        extraColumns.add(favouritesExtraColumn);
        extraColumns.add(createDistanceColumn());

        Cursor cursor;
        if (query == null || query.length() == 0)
        {
            cursor = allPlacesCursor();
        }
        else
        {
            cursor = placeDao.searchPlaces(query);
            cursor = ExtraColumnsCursor.create(cursor, columnsMap, extraColumns);
        }

        // Only on API level 7 is the cursor wrapped in a plain CursorWrapper; every other version
        // gets it unchanged.
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.ECLAIR_MR1 ? new CursorWrapper(cursor) : cursor;
    }

    /**
     * creates extra column with the icon that shows whether a place is favourite
     */
    private ExtraColumn createIconColumn(Set<Long> favouritesExtraColumn)
    {
        return new FavoriteStarColumn(
                this,
                SearchManager.SUGGEST_COLUMN_ICON_1,
                favouritesExtraColumn);
    }

    /**
     * creates the extra column built from the current location, if it is acceptable.
     */
    private ExtraColumn createDistanceColumn()
    {
        // A one-element array whose slot stays null when the location quality is not acceptable,
        // so PlaceLocationColumn then receives a null entry.
        Coordinates[] coords = new Coordinates[1];
        PlaceResult placeResult = appState.getPlaceResult();
        if (placeResult.getQuality().isAceptable())
        {
            coords[0] = new Coordinates(placeResult.getLocation().getLatitude(), placeResult.getLocation().getLongitude());
        }
        return new PlaceLocationColumn(
                this,
                SearchManager.SUGGEST_COLUMN_TEXT_2,
                coords);
    }

    /**
     * generates a cursor containing the favourite places
     * and up to five warning places, if any.
     */
    private Cursor allPlacesCursor()
    {
        Map<String, String> columnsMap = new HashMap<String, String>();
        columnsMap.put("name", SearchManager.SUGGEST_COLUMN_TEXT_1);
        columnsMap.put("placeKey", SearchManager.SUGGEST_COLUMN_INTENT_DATA);

        // LinkedHashSet keeps favourites first, in DAO order, and drops any later place equal to
        // one already added under StoredPlace.equals.
        Set<StoredPlace> matrixResults = new LinkedHashSet<StoredPlace>();

        List<StoredPlace> favouritePlaces = placeDao.getFavouritePlaces();
        matrixResults.addAll(favouritePlaces);

        // add up to 5 warnings
        if (appState.getWarnings() != null && !appState.getWarnings().getNearPlaces().isEmpty())
        {
            // Warning places are added only when a current location exists, because they are
            // ordered by distance from it.
            Location location = appState.getLocation();
            if (location != null)
            {
                List<StoredPlace> warningPlaces = appState.getWarnings().sortNearPlaces(location);
                // The cap compares 5 with the size of getNearPlaces(): 8 near places give
                // subList(0,5), and 3 give subList(0,3).
                matrixResults.addAll(warningPlaces.subList(0,Math.min(5, appState.getWarnings().getNearPlaces().size())));
            }
        }

        // Stars follow the favourites just loaded, so a warning place gets one only if its row id
        // is also a favourite's.
        Set<Long> favouriteSet = new HashSet<Long>();
        for (StoredPlace favouritePlace : favouritePlaces)
        {
            favouriteSet.add(favouritePlace.getRowId());
        }
        ExtraColumn iconColumn = createIconColumn(favouriteSet);
        List<ExtraColumn> extraColumns = new ArrayList<ExtraColumn>();
        extraColumns.add(iconColumn);
        extraColumns.add(createDistanceColumn());
        // Rows are built from placeDao.getColumns and getRowValues, so the name and placeKey
        // columns exist for columnsMap to rename.
        MatrixCursor cursor = new MatrixCursor(placeDao.getColumns(), matrixResults.size());
        for (StoredPlace row : matrixResults)
        {
            cursor.addRow(placeDao.getRowValues(row));
        }
        return ExtraColumnsCursor.create(cursor, columnsMap, extraColumns);
    }

    @Override
    public String getType(Uri uri)
    {
        // Returns a MIME type for every matcher code, including 1 and 3, which query() rejects.
        switch (uriMatcher.match(uri))
        {
            case 0:
                return "vnd.android.cursor.dir/vnd.example.android.searchabledict";
            case 1:
                return "vnd.android.cursor.item/vnd.example.android.searchabledict";
            case 2:
                return SearchManager.SUGGEST_MIME_TYPE;
            case 3:
                return "vnd.android.cursor.item/vnd.android.search.suggest";
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        // The provider is read-only: insert, delete and update all throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String s, String[] strings)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings)
    {
        throw new UnsupportedOperationException();
    }
}
