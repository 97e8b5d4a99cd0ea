package unnamed;

import android.os.Build;

/**
 * Features chosen by the platform version.
 */
public final class FeatureFlags {

    /** Single location updates to a PendingIntent exist from Gingerbread on */
    public static boolean useLastLocation = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;

    private FeatureFlags() {
    }
}
