package unnamed;

import android.app.Application;
import android.os.Handler;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import com.google.inject.Inject;

import java.io.IOException;

import roboguice.util.Ln;

/**
 * Loads the text forecast of a place's region from the cache first, then from the network. Each
 * result is posted to the handler as message 4 with a TextualPredictionLoadedEvent.
 */
public class TextPredictionLoadTask extends ContextTask<PredictionState>
{

	private Place place;
	@Inject private TownClient townClient;
	@Inject private FileCache cache;
	private Handler handler;
	private boolean fast;
	private boolean forceReload;

	@Inject
	public TextPredictionLoadTask(Application context)
	{
		super(context);
		this.context = context;
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	public PredictionState call() throws IOException {
		return loadPrediction();
	}

	private PredictionState loadPrediction() throws IOException
	{
		Ln.d("start TextPredictionLoadTask with place=%s fast=%b forceReload=%b", place, fast, forceReload);

		long start = System.currentTimeMillis();
		String key = "textcache/" + place.getId();
		boolean needsReload = true;

		PredictionState prediction = null;
		try
		{
			// Like the town prediction: a copy up to 96 hours old is shown at once, and one younger
			// than 5 minutes needs no network reload. forceReload skips the cache.
			if (!forceReload && cache.isFresh(key, 96L * 60 * 60 * 1000))
			{
				prediction = (PredictionState) cache.readObject(key, PredictionState.class);
				needsReload = !cache.isFresh(key, 5L * 60 * 1000);

				handler.sendMessage(handler.obtainMessage(4, new TextualPredictionLoadedEvent(prediction, place, fast || needsReload)));

				Ln.d("Loaded text prediction from cached content %d ms needsReload=%s", System.currentTimeMillis() - start, needsReload);
			}
		}
		catch (Exception e)
		{
			Ln.w(e, "Error doing text prediction fast loading ");
		}

		// Fast mode never touches the network
		if (!fast && needsReload)
		{
			prediction = townClient.fetchTextPrediction(place.getId());

			handler.sendMessage(handler.obtainMessage(4, new TextualPredictionLoadedEvent(prediction, place, false)));

			Ln.d("Loaded text prediction from network content %d ms", System.currentTimeMillis() - start);

			cache.writeObject(key, prediction);
		}

		return prediction;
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
