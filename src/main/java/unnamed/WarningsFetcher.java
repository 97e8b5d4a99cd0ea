/*
 * Downloads every current warning from the remote server and parses it into a map from Place to
 * WeatherWarnings. Each call gets a parser from the context-scoped provider for the injected
 * context and logs the elapsed time when debug logging is on.
 */
package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.base.services.RemoteDataService;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import com.google.inject.Inject;

import java.io.InputStream;
import java.util.Map;

import roboguice.inject.ContextScopedProvider;
import roboguice.util.Ln;

public final class WarningsFetcher extends RemoteDataService {

    @Inject
    private ContextScopedProvider<WarningXmlParser> warningsParserProvider;
    @Inject
    private Context context;

    WarningsFetcher() {
    }

    public final Map<Place, WeatherWarnings> fetchWarnings() {
        long startTime = 0;
        // startTime is set only when Ln.isDebugEnabled() holds, and the same check guards the timing log below.
        if (Ln.isDebugEnabled()) {
            startTime = System.currentTimeMillis();
        }
        final InputStream inputStream = this.openStream(server() + "/public/data/PWSCache/Warnings/All");
        // The cast checks only that the result is a Map; its key and value types go unchecked.
        final Map<Place, WeatherWarnings> warnings = (Map<Place, WeatherWarnings>) this.warningsParserProvider.get(this.context).parse(inputStream);
        if (Ln.isDebugEnabled()) {
            Ln.d("getWarnings from network taked %d ms", System.currentTimeMillis() - startTime);
        }
        return warnings;
    }
}
