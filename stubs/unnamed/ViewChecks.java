/**
 * Stand-in for the missing support-library helper that DisplayCheck defers to.
 */
package unnamed;

import android.view.View;

final class ViewChecks {
    /**
     * A view is displayed when it and all its ancestors are visible and it is attached to a window.
     */
    public static boolean isDisplayed(View view) {
        return view.isShown();
    }
}
