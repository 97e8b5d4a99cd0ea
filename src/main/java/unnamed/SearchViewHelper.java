package unnamed;

import android.app.SearchableInfo;
import android.view.View;
import android.widget.SearchView;

/**
 * Gives access to the SearchView (Honeycomb and later) of an action view held as a plain View.
 */
public final class SearchViewHelper {

    private final SearchView searchView;

    private SearchViewHelper(SearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * @param view an action view that is a {@link SearchView}
     */
    public static SearchViewHelper forView(View view) {
        return new SearchViewHelper((SearchView) view);
    }

    /**
     * Makes the search view search through the given searchable, with its suggestions.
     */
    public void setSearchableInfo(SearchableInfo searchableInfo) {
        searchView.setSearchableInfo(searchableInfo);
    }
}
