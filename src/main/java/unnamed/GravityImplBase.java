package unnamed;

import android.view.Gravity;

/**
 * Used before API 17. layoutDirection is ignored, so relative gravity is never mirrored for
 * right-to-left layouts.
 */
final class GravityImplBase implements GravityImpl {

	@Override
	public final int getAbsoluteGravity(int gravity, int layoutDirection) {
		// clear the relative layout direction flag
		return gravity & ~Gravity.RELATIVE_LAYOUT_DIRECTION;
	}

}
