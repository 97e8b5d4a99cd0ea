package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.services.RemoteDataService;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

import com.google.inject.Inject;

import java.io.InputStream;
import java.util.Calendar;

import roboguice.inject.ContextScopedProvider;
import roboguice.util.Ln;

/**
 * Fetches the forecast of one town ("BestFcst" XML) from the data server and parses it with
 * MOTownWeatherParser. Also gives the prediction of the widgets, and the text forecast of the
 * town's region (parsed with PeriodParser).
 */
public class TownClient extends RemoteDataService {

    @Inject
    private ContextScopedProvider<MOTownWeatherParser> parserProvider;
    @Inject
    private ContextScopedProvider<PeriodParser> textParserProvider;
    @Inject
    private Context context;
    @Inject
    private PlaceDao placeDao;
    @Inject
    private PlaceRepository placeRepository;

    /**
     * Errors of the connection or of the document are thrown as DataException, HttpErrorException
     * or PredictionParseException.
     */
    public MOPredictionData fetchPrediction(String placeId) {
        long startTime = System.currentTimeMillis();
        final InputStream inputStream = this.openStream(server() + "/public/data/TownCache/Forecast/" + placeId);
        final MOPredictionData prediction = (MOPredictionData) this.parserProvider.get(this.context).parse(inputStream);
        prediction.setPlaceKey(placeId);
        // The county shown with the town is the area the town belongs to in the places database
        final StoredPlace area = this.placeDao.findParent(placeId);
        prediction.setCounty(area != null ? area.getTitle() : null);
        prediction.setLastServerUpdate(Calendar.getInstance());
        Ln.d("fetchPrediction %s from network took %d ms", placeId, System.currentTimeMillis() - startTime);
        return prediction;
    }

    /**
     * Fetches the text forecast of the region the town belongs to (a town in no region is its own
     * region). The text is titled with the region's name.
     */
    public PredictionState fetchTextPrediction(String placeId) {
        final Place region = this.placeRepository.findTown(placeId);
        final String regionKey = region != null ? region.getId() : placeId;
        final InputStream inputStream = this.openStream(server() + "/public/data/TextCache/Regional/" + regionKey);
        final PredictionState prediction = (PredictionState) this.textParserProvider.get(this.context).parse(inputStream);
        prediction.setTitle(region != null ? region.getTitle() : null);
        prediction.setDate(Calendar.getInstance());
        return prediction;
    }
}
