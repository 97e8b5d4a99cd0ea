/**
 * Stand-in for the support library's KeyEventCompat base implementation (package-private in the
 * served support-v4 r7, which also lacks startTracking), extended by KeyEventHandler.
 */
package unnamed;

import android.view.KeyEvent;

abstract class BaseKeyEventHandler {
    public abstract void startTracking(KeyEvent event);
}
