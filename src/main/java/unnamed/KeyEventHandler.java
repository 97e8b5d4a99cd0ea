/*
 * Implements startTracking by passing the key event to KeyTracker.startTracking.
 */
package unnamed;

import android.view.KeyEvent;

class KeyEventHandler extends BaseKeyEventHandler {

	@Override
	public final void startTracking(final KeyEvent event) {
		KeyTracker.startTracking(event);
	}

}
