/*
 * Converts relative gravity to absolute gravity through one implementation, picked once in the
 * static initializer by the device's API level.
 */
package unnamed;

import android.os.Build;

public final class GravityCompat {
	
	static GravityImpl impl;
	
	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			impl = new GravityImplJellybean();
		} else {
			impl = new GravityImplBase();
		}
	}

	public static int getAbsoluteGravity(int gravity, int layoutDirection) {
		return impl.getAbsoluteGravity(gravity, layoutDirection);
	}

}
