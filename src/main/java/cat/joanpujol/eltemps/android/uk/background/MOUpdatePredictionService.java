/*
 * Supplies the data and views for the home-screen weather prediction widgets by overriding the
 * hooks of the base update service. needsNewData and loadData use the widget data store under a
 * key built from the widget's town key. fetchData downloads a fresh prediction, attaches an
 * observation when the widget has an observation key, and writes the result back to the store.
 * selectWidget maps the widget's type string to one of three injected renderers. prepareData,
 * getWidgetLayout and createWidgetViews all use that renderer, so a widget's parsing, layout and
 * views always come from the same builder.
 */
package cat.joanpujol.eltemps.android.uk.background;

import android.location.Address;
import android.widget.RemoteViews;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.PredictionWidgetData;
import cat.joanpujol.android.widget.WidgetConfig;
import cat.joanpujol.eltemps.android.base.background.BaseUpdatePredictionService;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;
import cat.joanpujol.eltemps.android.uk.widget.MOClockWidgetProvider4x2;
import cat.joanpujol.eltemps.android.uk.widget.MOPredictionWidgetBuilder;
import cat.joanpujol.eltemps.android.uk.widget.MOPredictionWidgetProvider;
import cat.joanpujol.eltemps.android.uk.widget.MOPredictionWidgetProvider4x1;
import cat.joanpujol.eltemps.android.uk.widget.PredictionWidget2x1;
import cat.joanpujol.eltemps.android.uk.widget.PredictionWidget4x1;
import cat.joanpujol.eltemps.android.uk.widget.PredictionWidgetBase;

import com.google.inject.Inject;

import java.io.IOException;

import roboguice.inject.ContextScopedProvider;

import unnamed.ErrorReporter;
import unnamed.Logger;
import unnamed.ObservationProvider;
import unnamed.PreferencesHelper;
import unnamed.ResolutionException;
import unnamed.TownClient;

public class MOUpdatePredictionService extends BaseUpdatePredictionService {
    /**
     * Provider classes returned by getWidgetClasses; the clock provider is also the only entry in
     * the fast list.
     */
    public static final Class[] widgetProviders = {
            MOClockWidgetProvider4x2.class,
            MOPredictionWidgetProvider.class,
            MOPredictionWidgetProvider4x1.class,
    };

    /**
     * The three renderers below are the only values selectWidget can return.
     */
    @Inject
    private PredictionWidget4x1 predictionWidget4x1;
    @Inject
    private MOPredictionWidgetBuilder clockWidget;
    @Inject
    private PredictionWidget2x1 predictionWidget;
    /**
     * get(this) yields an instance scoped to this service's context.
     */
    @Inject
    private ContextScopedProvider<TownClient> townClientProvider;
    @Inject
    private ContextScopedProvider<ObservationProvider> observationProvider;
    @Inject
    private PlaceRepository placeRepository;

    public MOUpdatePredictionService() {
        super("MOUpdateWidgetService");
    }

    /**
     * True when the store holds no fresh entry under this town's key, so a download is needed.
     */
    @Override
    protected final boolean needsNewData(PredictionWidgetData widgetData) {
        final String key = MOPredictionData.keyFor(widgetData.getTownKey());
        // stored data is considered fresh for five minutes
        return !getWidgetDataStore().isFresh(key, 300000L);
    }

    @Override
    protected final Object loadData(PredictionWidgetData widgetData) throws ResolutionException {
        final String key = MOPredictionData.keyFor(widgetData.getTownKey());
        try {
            // A read failure becomes a ResolutionException carrying a localized message; other
            // exceptions pass through unchanged.
            return getWidgetDataStore().readObject(key, MOPredictionData.class);
        } catch (IOException e) {
            throw new ResolutionException(getResources().getString(R.string.widget_prediction_read_error), e);
        }
    }

    @Override
    protected final Object fetchData(PredictionWidgetData widgetData) {
        // Nothing guards this call, so a failed download leaves fetchData without saving anything,
        // unlike an observation failure below.
        final MOPredictionData prediction = townClientProvider.get(this).fetchPrediction(widgetData.getTownKey());

        // If any of the three keys is missing, all three are looked up again from the place
        // repository.
        if (widgetData.getObservationKey() == null || widgetData.getObservationKey2() == null || widgetData.getObservationKey3() == null) {
            updateObservationKeys(widgetData);
            // The widget data is saved only when a first key was found; with no stored place the
            // keys stay null, nothing is saved, and the lookup repeats on the next fetch.
            if (widgetData.getObservationKey() != null) {
                saveWidgetData(PredictionWidgetData.toPredictionKey(widgetData.getWidgetId()), widgetData);
                Logger.info("NearestObservation for widget " + widgetData.getWidgetId() + " calculated and updated");
            }
        }

        // The first key decides; the second and third keys are passed as they are and may be null.
        if (widgetData.getObservationKey() != null) {
            try {
                prediction.setObservation(observationProvider.get(this).getObservation(widgetData.getObservationKey(), widgetData.getObservationKey2(), widgetData.getObservationKey3()));
            } catch (Exception e) {
                ErrorReporter.reportError(e, this);
            }
        }

        // Stored under the prediction's own key, so later calls to loadData and needsNewData can
        // find it.
        savePrediction(prediction);
        return prediction;
    }

    /**
     * Changes widgetData in place; fetchData decides whether to persist it.
     */
    private void updateObservationKeys(PredictionWidgetData widgetData) {
        // The stored place of the database, with its observation keys. With no place for the
        // town, all three keys are cleared to null.
        final unnamed.StoredPlace place = placeRepository.getPlace(widgetData.getTownKey());
        widgetData.setObservationKey(place != null ? place.getObservationKey() : null);
        widgetData.setObservationKey2(place != null ? place.getObservationKey2() : null);
        widgetData.setObservationKey3(place != null ? place.getObservationKey3() : null);
    }

    /**
     * Save failures are only logged, so fetchData still returns the prediction even when it could
     * not be cached.
     */
    private void savePrediction(MOPredictionData prediction) {
        try {
            getWidgetDataStore().writeObject(prediction.getKey(), prediction);
        } catch (IOException e) {
            Logger.error(getResources().getString(R.string.widget_prediction_save_error), e);
        } catch (ResolutionException e) {
            ErrorReporter.logErrorWithPrefix(e, this, getResources().getString(R.string.widget_prediction_save_error));
        }
    }

    /**
     * Compares the stored type string with enum names, e.g. "W4x1" selects predictionWidget4x1; a
     * null or unknown type falls through to the 2x1 renderer.
     */
    private PredictionWidgetBase selectWidget(PredictionWidgetData widgetData) {
        if (BasePredictionWidgetConfigure.WidgetType.W4x1.name().equals(widgetData.getWidgetType())) {
            return predictionWidget4x1;
        } else if (BasePredictionWidgetConfigure.WidgetType.WCLOCK_4x2.name().equals(widgetData.getWidgetType())) {
            return clockWidget;
        } else {
            return predictionWidget;
        }
    }

    @Override
    protected final RemoteViews createWidgetViews(PredictionWidgetData widgetData, Object data) {
        return selectWidget(widgetData).buildViews(data, widgetData);
    }

    @Override
    protected final WidgetConfig getWidgetLayout(PredictionWidgetData widgetData) {
        return selectWidget(widgetData).getConfig();
    }

    @Override
    public final void fillForecast(PredictionWidgetData widgetData, Place place, Address address) throws ResolutionException {
        super.fillForecast(widgetData, place, address);
        // Only a stored Place carries an observation key, and only the first key is set here. Other
        // Place types keep whatever key the widget already had.
        if (place instanceof unnamed.StoredPlace) {
            widgetData.setObservationKey(((unnamed.StoredPlace) place).getObservationKey());
        }
    }

    @Override
    protected final Class<?>[] getWidgetClasses() {
        return widgetProviders;
    }

    @Override
    protected final Class<?>[] getFastWidgetClasses() {
        // A new one-element array is built on each call.
        return new Class[]{MOClockWidgetProvider4x2.class,};
    }

    @Override
    protected final Object prepareData(PredictionWidgetData widgetData, Object input) throws ResolutionException {
        return selectWidget(widgetData).parseData(widgetData, input);
    }

    /**
     * True when either severity preference is set; only one of them also enables notifications.
     */
    @Override
    protected final boolean areUpdatesForbidden() {
        return PreferencesHelper.getFavouritesSeverity(this) != null
                || PreferencesHelper.getCurrentLocationSeverity(this) != null;
    }

    @Override
    protected final boolean hasNotifications() {
        return PreferencesHelper.getCurrentLocationSeverity(this) != null;
    }
}
