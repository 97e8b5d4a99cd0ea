package unnamed;

import android.content.Context;

public final class LocationFinderFactory {
	
	/**
	 * Creates a LocationFinder that uses the best implementation on this platform.
	 */
	public static LocationFinder create(Context context) {
		LocationFinder locationFinder;
				
		// Decided only by FeatureFlags.useLastLocation; each call returns a new finder.
		if (FeatureFlags.useLastLocation) {
			// Newer method
			locationFinder = new LastLocationFinder(context);
		}
		else {
			// Older method
			locationFinder = new PreGingerbreadLocationFinder(context);
		}
		
		return locationFinder;
	}
}
