/*
 * Asks the platform to track a key event, enabling long-press callbacks.
 */
package unnamed;

import android.view.KeyEvent;

final class KeyTracker
{
	public static void startTracking(KeyEvent keyEvent)
	{
		keyEvent.startTracking();
	}
}
