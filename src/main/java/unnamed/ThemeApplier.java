package unnamed;

import android.app.Activity;

/**
 * Applies the application's theme, as the manifest names it, to an activity that may be started
 * from outside the application (for example by the launcher, to configure a widget).
 */
public final class ThemeApplier {

    private ThemeApplier() {
    }

    public static void apply(Activity activity) {
        int theme = activity.getApplicationInfo().theme;
        if (theme != 0) {
            activity.setTheme(theme);
        }
    }
}
