/*
 * Value object reporting that prediction data for a place has loaded, with flags for provisional
 * data, fast loading and a pending observation. Its fields are set only in the constructor.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

public final class PredictionLoadedEvent {

	private boolean provisional;
	private MOPredictionData prediction;
	private boolean fastLoading;
	/**
	 * Has no getter; it can be seen only through toString.
	 */
	private boolean observationPending;
	private Place place;

	public PredictionLoadedEvent(final MOPredictionData prediction, final Place place,
	                             final boolean fastLoading, final boolean provisional, final boolean observationPending) {
		this.provisional = provisional;
		this.prediction = prediction;
		this.fastLoading = fastLoading;
		this.observationPending = observationPending;
		this.place = place;
	}

	public final boolean isProvisional() {
		return provisional;
	}

	public final MOPredictionData getPrediction() {
		return prediction;
	}

	public final boolean isFastLoading() {
		return fastLoading;
	}

	public final Place getPlace() {
		return place;
	}

	@Override
	public final String toString() {
		// The text does not include place.
		return "MOTownPredictionLoadedEvent [provisional=" + provisional + ", " +
		       "fastLoading=" + fastLoading + ", " +
		       "observationPending=" + observationPending + ", " +
		       "prediction=" + prediction + "]";
	}
}
