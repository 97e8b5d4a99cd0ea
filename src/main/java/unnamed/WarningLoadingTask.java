package unnamed;

import android.content.Context;
import android.os.Handler;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.service.MOWeatherWarningService;

import java.io.IOException;
import java.util.Map;

import roboguice.util.Ln;

/**
 * Task executed in background to load warnings for {@link MOWeatherWarningService}
 */
public final class WarningLoadingTask extends ContextAsyncTask {

    final MOWeatherWarningService service;

    private final Place place;
    private final Handler handler;
    private final boolean notifyAllPlaces;

    /**
     * Constructor to fetch and notify warnings by place
     * @param service  warning service
     * @param context current context
     * @param place  place to load warnings
     * @param handler handler to receive callbacks
     */
    public WarningLoadingTask(MOWeatherWarningService service, Context context, Place place, Handler handler) {
        super(context);
        this.service = service;
        this.place = place;
        this.handler = handler;
        this.notifyAllPlaces = false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void onSuccess(Object result) throws IOException {
        storeWarnings((Map<Place,WeatherWarnings>)result);
    }

    @Override
    public final Object call() {
        return loadWarnings();
    }

    private Map<Place,WeatherWarnings> loadWarnings() {
        return MOWeatherWarningService.getWarningsFetcher(service).fetchWarnings();
    }

    /**
     * super.onSuccess runs first, then the in-memory warnings and load time are set before any
     * listener is notified. The cache save comes last, so an IOException there leaves the loaded
     * state in place and listeners already notified.
     */
    private void storeWarnings(Map<Place, WeatherWarnings> places) throws IOException {
        super.onSuccess(places);
        MOWeatherWarningService.setWarningsByPlace(service, places);
        MOWeatherWarningService.setLastLoadedTime(service, System.currentTimeMillis());
        Ln.d("Warnings loaded from server for place " + place);
        // With no handler nothing is sent, but the warnings are still stored and saved.
        if (handler != null) {
            if (!notifyAllPlaces) {
                notifyPlace(place, handler);
            } else {
                notifyAll(handler);
            }
            Ln.d("Warnings notified with handler for place " + place);
        }
        MOWeatherWarningService.getCacheStore(service).writeObject("warnings/warnings", places);
    }

    private void notifyPlace(Place place, Handler handler) {
        // Sends code 20000 with only this place's warnings.
        handler.sendMessage(handler.obtainMessage(20000, new WarningsLoadedEvent(MOWeatherWarningService.getWarningsFor(service, place), false)));
    }

    private void notifyAll(Handler handler) {
        handler.sendMessage(handler.obtainMessage(20000, new WarningsHolder(MOWeatherWarningService.getWarningsByPlace(service).values())));
    }

    @Override
    protected final void onFailure(Exception e) {
        super.onFailure(e);
        ErrorReporter.logError(e);
        if (handler != null) {
            // Code 20001 carries the exception itself, which has already been logged.
            handler.sendMessage(handler.obtainMessage(20001, e));
        }
    }
}
