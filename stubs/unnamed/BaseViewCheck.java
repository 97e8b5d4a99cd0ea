/**
 * Stand-in for the missing support-library base that the DisplayCheck copy extends: one check per
 * platform version of whether a view is displayed.
 */
package unnamed;

import android.view.View;

abstract class BaseViewCheck {
    public abstract boolean isDisplayed(View view);
}
