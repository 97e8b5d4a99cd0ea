package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of one icon map tile: the forecast of each town in its grid cell.
 */
public final class TileData {

    private final List<TownForecast> forecasts = new ArrayList<TownForecast>();

    /**
     * The town forecasts; the list itself, so the parser adds to it.
     */
    public final List<TownForecast> getForecasts() {
        return forecasts;
    }

    @Override
    public final String toString() {
        return "TileData " + forecasts;
    }
}
