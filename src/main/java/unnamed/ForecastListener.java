package unnamed;

/**
 * Receives its forecast source, loading state, and the changes of its overlay and layer and
 * the loading of its tiles.
 */
public interface ForecastListener {
    void setSource(ForecastSource forecastSource);

    void setLoading(boolean loading);

    void onOverlayChanged();

    void onLayerChanged();

    void onTilesLoaded();
}
