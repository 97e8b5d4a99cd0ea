/*
 * Answers isDisplayed for a view by delegating to ViewChecks.isDisplayed.
 */
package unnamed;

import android.view.View;

class DisplayCheck
    extends BaseViewCheck {
        @Override
        public final boolean isDisplayed(final View view) {
            return ViewChecks.isDisplayed(view);
        }
    }
