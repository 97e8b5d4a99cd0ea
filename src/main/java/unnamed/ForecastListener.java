package unnamed;

/**
 * Receives its forecast source, loading state, start and stop calls, and refresh requests.
 */
public interface ForecastListener {
    void setSource(ForecastSource forecastSource);

    void setLoading(boolean loading);

    void onStart2();

    void onStop2();

    void onRefresh();
}
