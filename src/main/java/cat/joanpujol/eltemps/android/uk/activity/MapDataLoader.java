/*
 * Background task that fetches the map layers through the injected MetOfficeLayerLoader and
 * returns them as MapData from call().
 */
package cat.joanpujol.eltemps.android.uk.activity;

import android.content.Context;

import cat.joanpujol.eltemps.android.uk.map.MapData;

import com.google.inject.Inject;

import unnamed.ContextAsyncTask;
import unnamed.DataException;
import unnamed.MetOfficeLayerLoader;
import unnamed.ResolutionException;

final class MapDataLoader extends ContextAsyncTask {

    @Inject
    private MetOfficeLayerLoader mapDataProvider;

    @Override
    public final Object call() throws DataException, ResolutionException {
        return loadMapData();
    }

    @Inject
    public MapDataLoader(Context context) {
        super(context);
    }

    /**
     * DataException and ResolutionException are rethrown as they are. Any other exception is
     * wrapped in a ResolutionException that keeps the original as cause and has withFlag(true), so
     * callers see only the two declared types.
     */
    private MapData loadMapData() throws DataException, ResolutionException {
        try {
            return mapDataProvider.fetchLayers();
        } catch (Exception e) {
            if (e instanceof DataException) {
                throw (DataException)e;
            } else if (e instanceof ResolutionException){
                throw (ResolutionException) e;
            } else {
                throw new ResolutionException("Error parsing server map data", e).withFlag(true);
            }
        }

    }
}
