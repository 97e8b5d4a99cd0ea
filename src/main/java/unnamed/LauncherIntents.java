/*
 * Builds the main-activity launch Intent (ACTION_MAIN, CATEGORY_LAUNCHER) for a given component.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;

final class LauncherIntents
{
	public static Intent launcherIntent(ComponentName component) {
		return Intent.makeMainActivity(component);
        }
}
