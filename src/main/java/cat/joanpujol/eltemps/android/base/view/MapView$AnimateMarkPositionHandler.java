package cat.joanpujol.eltemps.android.base.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class MapView$AnimateMarkPositionHandler extends Handler {

	/**
	 * Weak reference so a pending message does not keep the view alive; once the view is
	 * collected, messages do nothing.
	 */
	private WeakReference<MapView> ref;

	private boolean incrementing = true;

	public MapView$AnimateMarkPositionHandler(MapView mapView) {
		this.ref = new WeakReference<MapView>(mapView);
	}

	@Override
	public void handleMessage(Message msg) {
		if (ref.get() == null) {
			return;
		}

		// Controlem l'animació inversa
		if (incrementing) {
			ref.get().currentMarkPositionAlpha += 20;
		} else {
			ref.get().currentMarkPositionAlpha -= 20;
		}


		// Alpha bounces between 0 and 255, e.g. 250 + 20 = 270 is clamped to 255 and the direction
		// reverses.
		if (ref.get().currentMarkPositionAlpha < 0) {
			ref.get().currentMarkPositionAlpha = 0;
			incrementing = true;
		}
		else if (ref.get().currentMarkPositionAlpha > 255) {
			ref.get().currentMarkPositionAlpha = 255;
			incrementing = false;
		}
		

		// Força el refresc del voltant de la marca de la localització
		ref.get().invalidate(ref.get().currentMarkPositionRect);
	}

	void postNextStep() {
		// Drops any queued step before posting, so repeated draws leave at most one pending step,
		// one every 100 ms.
		removeMessages(10001);
		sendMessageDelayed(obtainMessage(10001), 100);
	}
}
