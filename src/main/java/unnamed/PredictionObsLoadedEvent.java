/*
 * Event carrying prediction data and a provisional flag. Only the flag has a getter; the
 * prediction can be seen only through toString.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

public final class PredictionObsLoadedEvent {
	private MOPredictionData prediction;
	private boolean provisional;
	
	public PredictionObsLoadedEvent(MOPredictionData prediction, boolean provisional) {
		this.prediction = prediction;
		this.provisional = provisional;
	}

	public final boolean isProvisional() {
		return provisional;
	}
	
	@Override
	public final String toString() {
		return "MOTownPredictionObsLoadedEvent [prediction=" + prediction + ", " +
				"provisional=" + provisional + "]";
	}
}
