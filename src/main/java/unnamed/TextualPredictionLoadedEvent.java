/*
 * Event carrying textual prediction state, a place and a provisional flag. The state and the flag
 * have getters, while place and areaName can be seen only through toString. The constructor sets
 * the fields and nothing here changes them later.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

public final class TextualPredictionLoadedEvent {

	private boolean provisional;
	private PredictionState prediction;
	private String areaName;
	private Place place;
	
	public TextualPredictionLoadedEvent(final PredictionState prediction, final Place place, final boolean provisional) {
		this.prediction = prediction;
		this.provisional = provisional;
		this.place = place;
	}

	public final boolean isProvisional() {
		return provisional;
	}
	
	public final PredictionState getPrediction() {
		return prediction;
	}
	
	@Override
	public final String toString() {
		return "MOTownTextualPredictionLoadedEvent [provisional=" + provisional + ", " +
				"prediction=" + prediction + ", " +
				"place=" + place + ", " +
				"areaName=" + areaName + "]";
	}


}
