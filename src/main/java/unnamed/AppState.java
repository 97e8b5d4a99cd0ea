/*
 * Holds the app's rank, place, place result, warnings, location and view state, and tracks with a
 * dirty flag whether a saved value changed. The setters for rank, place, place result, location
 * and view state raise the flag when the new value differs from the old one. flush then asks the
 * owning ApplicationStateStore to save and clears the flag. setStore must run before flush, and
 * ApplicationStateStore.loadState does this for each state it returns.
 */
package unnamed;

import android.location.Location;

import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;

/**
 * Application mutable state, contains both transient and not transient information.
 */
public class AppState
{
    private Integer rank;
    private Place place;
    private PlaceResult placeResult;
    private NearLocations warnings;
    private Location location;
    private WeatherCondition viewState = new WeatherCondition();

    /**
     * Sticky: once any setter raises it, it stays true until flush, even if a later call restores
     * the old value.
     */
    private transient boolean dirty = false;

    public final Integer getRank()
    {
        return rank;
    }

    public final void setRank(final Integer argRank)
    {
        dirty = dirty || !ObjectUtils.equal(rank, argRank);
        rank = argRank;
    }

    public final Place getPlace()
    {
        return place;
    }

    public final void setPlace(final Place argPlace)
    {
        dirty = dirty || !ObjectUtils.equal(place, argPlace);
        place = argPlace;
    }

    public final PlaceResult getPlaceResult()
    {
        // A null result, or one whose quality is not acceptable, is reported as PlaceResult.EMPTY,
        // so callers never get null here.
        return this.placeResult != null && this.placeResult.getQuality().isAceptable() ? this.placeResult : PlaceResult.EMPTY;
    }

    public final void setPlaceResult(final PlaceResult argPlaceResult)
    {
        dirty = dirty || !ObjectUtils.equal(placeResult, argPlaceResult);
        placeResult = argPlaceResult;
    }

    public final NearLocations getWarnings()
    {
        return warnings;
    }

    public final void setWarnings(final NearLocations argWarnings)
    {
        warnings = argWarnings;
    }

    public final Location getLocation()
    {
        // Falls back to the raw place result's location, without the quality check of
        // getPlaceResult, and gives null when neither is set.
        return location != null ? location : (placeResult != null ? placeResult.getLocation() : null);
    }

    public final void setLocation(final Location argLocation)
    {
        dirty = dirty || !ObjectUtils.equal(location, argLocation);
        location = argLocation;
    }

    public final WeatherCondition getViewState()
    {
        return viewState;
    }

    public final void setViewState(final WeatherCondition argViewState)
    {
        if (argViewState == null)
        {
            throw new ServiceException("Can't sent viewState to null");
        }
        dirty = dirty || !ObjectUtils.equal(viewState, argViewState);
        viewState = argViewState;
    }

    private transient ApplicationStateStore store;

    final void setStore(final ApplicationStateStore argStore)
    {
        store = argStore;
    }

    /**
     * The flag is cleared as soon as the save is scheduled, because
     * ApplicationStateStore.saveState only starts an asynchronous task.
     */
    public final synchronized void flush()
    {
        if (dirty)
        {
            store.saveState();
            dirty = false;
        }
    }
}
