package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The icon map metadata of the server: each forecast model (by its key, the model type) with its
 * time steps and overlays.
 */
public final class ServerMap {

    private final Map<String, ForecastMetadata> map = new LinkedHashMap<String, ForecastMetadata>();

    public final Map<String, ForecastMetadata> getMap() {
        return map;
    }

    /**
     * The overlays (one per time step) of a forecast model; empty when the server has no such model.
     */
    public final List<TileTransform> getOverlays(String forecastType) {
        ForecastMetadata metadata = map.get(forecastType);
        return metadata != null ? metadata.getOverlays() : Collections.<TileTransform>emptyList();
    }

    @Override
    public final String toString() {
        return "ServerMap " + map.values();
    }
}
