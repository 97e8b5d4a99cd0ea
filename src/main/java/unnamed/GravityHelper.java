/*
 * Forwards its arguments unchanged to the platform's Gravity.getAbsoluteGravity.
 */
package unnamed;

import android.view.Gravity;

final class GravityHelper {
	
	public static int getAbsoluteGravity(int gravity, int layoutDirection) {
		return Gravity.getAbsoluteGravity(gravity, layoutDirection);
	}

}
