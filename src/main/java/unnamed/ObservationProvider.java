package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.services.RemoteDataService;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

import com.google.inject.Inject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContextScopedProvider;
import roboguice.util.Ln;

/**
 * Fetches the latest observations of an observation site ("BestFcst" XML with an Observations
 * part) from the data server.
 */
public class ObservationProvider extends RemoteDataService {

    @Inject
    private ContextScopedProvider<MOTownWeatherParser> parserProvider;
    @Inject
    private Context context;

    /**
     * The observations of the first of the sites (nearest first; null keys are skipped) that has
     * any. When none has, the error of the last site that failed is thrown; with no failure either,
     * the list is empty.
     */
    public List<Observation> getObservation(String siteKey, String siteKey2, String siteKey3) {
        RuntimeException lastError = null;
        for (String key : new String[] {siteKey, siteKey2, siteKey3}) {
            if (key == null) {
                continue;
            }
            try {
                final InputStream inputStream = this.openStream(server() + "/public/data/ObsCache/Observation/" + key);
                final List<Observation> observations = ((MOPredictionData) this.parserProvider.get(this.context).parse(inputStream)).getObservations();
                if (!observations.isEmpty()) {
                    return observations;
                }
                Ln.w("No observations at site %s", key);
            } catch (RuntimeException e) {
                Ln.w(e, "Error getting observations of site %s", key);
                lastError = e;
            }
        }
        if (lastError != null) {
            throw lastError;
        }
        return new ArrayList<Observation>();
    }
}
