/*
 * Loads the forecast for one place, first from the shared file cache and then, if needed, from the
 * network, reporting to a Handler as messages 1 (forecast), 2 (observations) and 11 (observations
 * missing). setPlace and setHandler must be called before call(), which runs loadPrediction;
 * setFast and setForceReload choose the path taken. The network result is written back to the
 * cache under the same key that getTownQuality checks.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.services.bean.Quality;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

import java.io.IOException;

import roboguice.util.Ln;

public class TownPredictionLoadTask extends ContextTask
{

	private Place place;
	@com.google.inject.Inject private TownClient townClient;
	private Handler handler;
	private boolean fast;
	private boolean forceReload;
	@com.google.inject.Inject private PredictionFactory predictionFactory;
	@com.google.inject.Inject private cat.joanpujol.eltemps.android.uk.map.PlaceRepository placeRepository;
	/**
	 * Static, so one cache is shared by every task and by getTownQuality.
	 */
	@com.google.inject.Inject private static FileCache cache;

	@com.google.inject.Inject
	public TownPredictionLoadTask(Application context)
	{
		super(context);
		this.context = context;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Object call() throws IOException {
		return loadPrediction();
	}
	
	private MOPredictionData loadPrediction() throws IOException
	{
		Ln.d("start MOLoadTownPredictionTask with place=%s fast=%b forceReload=%b handler=%s", place, fast, forceReload, handler);
		
		long start = System.currentTimeMillis();
		// This key format must stay in step with the one in getTownQuality.
		String key = "towncache/" + place.getId();
		// Starts true, so a forced reload or a missing, too old or failed cache read leads on to
		// the network load.
		boolean needsReload = true;

		MOPredictionData prediction = null;
		try
		{
			// Cached data up to 96 hours old (345,600,000 ms) is posted; if older than 5 minutes
			// (300,000 ms) it is also marked for reload. Example: an entry 10 minutes old is
			// posted with its stale flags true and the network is then queried; an entry 2 minutes
			// old is posted and the network is skipped.
			if (!forceReload && cache.isFresh(key, 96L * 60 * 60 * 1000))
			{
				prediction = (MOPredictionData) cache.readObject(key, MOPredictionData.class);
				needsReload = !cache.isFresh(key, 5L * 60 * 1000);
		
				PredictionLoadedEvent event = new PredictionLoadedEvent(prediction, place, fast, fast || needsReload, fast || needsReload);
				handler.sendMessage(handler.obtainMessage(1, event));
				
				Ln.e("Loaded town prediction from cached content %d ms needsReloadActualData=%s", System.currentTimeMillis() - start, needsReload);
		
				// update observation data or set its unavailability

				PredictionObsLoadedEvent eventObs = new PredictionObsLoadedEvent(prediction, needsReload);
				handler.sendMessage(handler.obtainMessage(2, eventObs));
			}
		}
		catch (Exception e)
		{
			// Any failure here is logged and swallowed; needsReload keeps whatever value it had
			// reached.
			Ln.w(e, "Error doing prediction fast loading ", new Object[0]);
		}
		// Fast mode never uses the network, so with no usable cache it returns null; with fast and
		// forceReload both true nothing is posted and null is returned.
		if (!fast && needsReload)
		{
			// from network ...
			prediction = townClient.fetchPrediction(place.getId());
			
			// townClient errors propagate as IOException from call(); if loadFromNetwork yields
			// null, the fetched forecast is kept unmerged and message 11 is sent instead of 2.
			MOPredictionData predictionFromNetwork = loadFromNetwork();
			if (predictionFromNetwork != null) {
				prediction.merge(predictionFromNetwork);
			}
			
			PredictionLoadedEvent event = new PredictionLoadedEvent(prediction, place, false, false, false);
			handler.sendMessage(handler.obtainMessage(1, event));
			
			Ln.e("Loaded town prediction from network content %d ms", System.currentTimeMillis() - start);
	
			// update observations
			
			if (predictionFromNetwork != null) {
				PredictionObsLoadedEvent eventObs = new PredictionObsLoadedEvent(prediction, false);
				handler.sendMessage(handler.obtainMessage(2, eventObs));
			} else {
				PredictionObsLoadedEvent eventObs = new PredictionObsLoadedEvent(prediction, false);
				handler.sendMessage(handler.obtainMessage(11, null));
			}
			
			// update local cache
			
			cache.writeObject(key, prediction);
		}
		
		// Returns the network forecast, else the cached one, else null.
		return prediction;
	}
	
	/**
	 * Also attaches the nearest repository place to the result; any exception, including a failed
	 * nearest-place lookup, goes to ErrorReporter and yields null instead of failing the task.
	 */
	private MOPredictionData loadFromNetwork() {
		MOPredictionData predictionData = null;
		try {
			// The forecast is asked for by the place key (its id) and coordinates.
			Place ukPlace = place;
		
			predictionData = predictionFactory.create(ukPlace.getId(), ukPlace.getLatitude(), ukPlace.getLongitude());
	
			predictionData.setNearbyPlace(placeRepository.findNearest(predictionData.getLocation()).getPlace());
		}
		catch (Exception e) {
			ErrorReporter.reportError(e, context);

			predictionData = null;
		}
		
		return predictionData;
	}
	
	/**
	 * Same thresholds as loadPrediction: under 5 minutes gives GOOD, under 96 hours gives
	 * ACCEPTABLE, anything older gives NO_RESULT.
	 */
	public static Quality getTownQuality(Place place) {
		String key = "towncache/" + place.getId();
		
		if (cache.isFresh(key, 5L * 60 * 1000)) {
			return Quality.GOOD;
		} else if (cache.isFresh(key, 96L * 60 * 60 * 1000)) {
			return Quality.ACCEPTABLE;
		} else {
			return Quality.NO_RESULT;
		}
	}

	public final void setPlace(Place place) {
		this.place = place;
	}

	public final void setFast(boolean fast) {
		this.fast = fast;
	}

	public final void setForceReload(boolean forceReload) {
		this.forceReload = forceReload;
	}
}
