/*
 * Mutable holder of a prediction widget's place-selection state. It keeps nearby, favorite,
 * recent, searched and geocoded places as LabeledKey lists, a map from a place to its neighbor
 * places, the selected and current place, a Service class, and several flags. Each accessor stores
 * or returns the reference directly, with no copying or validation, so callers share the lists and
 * the map they pass in. Lists, the map and the places start null and the flags start false until
 * set. No method is synchronized.
 */
package cat.joanpujol.android.widget;

import android.app.Service;

import java.util.List;
import java.util.Map;

import unnamed.LabeledKey;

public final class PredictionSettings {
	
	public final boolean isActive()
    {
        return active;
    }

    public final void deactivate()
    {
        active = false;
    }

    public final List<LabeledKey> getNearbyPlaces()
    {
        return nearbyPlaces;
    }

    /**
     * Null is accepted, and getNearbyPlaces then returns null, so readers must handle a missing
     * list; the other list setters behave the same way.
     */
    public final void setNearbyPlaces(List<LabeledKey> list)
    {
        nearbyPlaces = list;
    }

    public final boolean isInstalled()
    {
        return installed;
    }

    /**
     * A one-way flag: this class has no method that clears installed once it is set.
     */
    public final void markInstalled()
    {
        installed = true;
    }

    public final Class<? extends Service> getServiceClass()
    {
        return serviceClass;
    }

    /**
     * Stores the Service subclass as a Class token; null is accepted and returned unchanged by
     * getServiceClass.
     */
    public final void setServiceClass(Class<? extends Service> class1)
    {
        serviceClass = class1;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final void setEnabled(boolean flag)
    {
        enabled = flag;
    }

    public final List<LabeledKey> getFavoritePlaces()
    {
        return favoritePlaces;
    }

    public final void setFavoritePlaces(List<LabeledKey> list)
    {
        favoritePlaces = list;
    }

    public final boolean isFavoritesEnabled()
    {
        return favoritesEnabled;
    }

    public final void setFavoritesEnabled(boolean flag)
    {
        favoritesEnabled = flag;
    }

    public final List<LabeledKey> getRecentPlaces()
    {
        return recentPlaces;
    }

    public final void setRecentPlaces(List<LabeledKey> list)
    {
        recentPlaces = list;
    }

    public final boolean isRecentEnabled()
    {
        return recentEnabled;
    }

    public final void setRecentEnabled(boolean flag)
    {
        recentEnabled = flag;
    }

    public final List<LabeledKey> getSearchResults()
    {
        return searchResults;
    }

    public final void setSearchResults(List<LabeledKey> list)
    {
        searchResults = list;
    }

    public final boolean isSearchLoaded()
    {
        return searchLoaded;
    }

    /**
     * A one-way flag, so isSearchLoaded stays true even after setSearchResults later replaces or
     * clears the list.
     */
    public final void markSearchLoaded()
    {
        searchLoaded = true;
    }

    public final boolean isGeocoded()
    {
        return geocoded;
    }

    public final void setGeocoded(boolean flag)
    {
        // Unlike installed and searchLoaded, this flag can be switched off again.
        geocoded = flag;
    }

    public final List<LabeledKey> getGeocodedPlaces()
    {
        return geocodedPlaces;
    }

    public final void setGeocodedPlaces(List<LabeledKey> list)
    {
        geocodedPlaces = list;
    }

    public final Map<LabeledKey, List<LabeledKey>> getPlaceNeighbors()
    {
        return placeNeighbors;
    }

    /**
     * The map is kept by reference, so later changes the caller makes to it show through
     * getPlaceNeighbors.
     */
    public final void setPlaceNeighbors(Map<LabeledKey, List<LabeledKey>> map)
    {
        placeNeighbors = map;
    }

    public final LabeledKey getSelectedPlace()
    {
        return selectedPlace;
    }

    public final void setSelectedPlace(LabeledKey labeledkey)
    {
        selectedPlace = labeledkey;
    }

    public final LabeledKey getCurrentPlace()
    {
        return currentPlace;
    }

    public final void setCurrentPlace(LabeledKey labeledkey)
    {
        currentPlace = labeledkey;
    }

    private List<LabeledKey> nearbyPlaces;
    private boolean installed;
    private Class<? extends Service> serviceClass;
    private boolean enabled;
    private List<LabeledKey> favoritePlaces;
    private boolean favoritesEnabled;
    private List<LabeledKey> recentPlaces;
    private boolean recentEnabled;
    private List<LabeledKey> searchResults;
    private boolean searchLoaded;
    private boolean geocoded;
    private List<LabeledKey> geocodedPlaces;
    private Map<LabeledKey, List<LabeledKey>> placeNeighbors;
    private LabeledKey selectedPlace;
    private LabeledKey currentPlace;
    private boolean active;

}
