/*
 * Click handler that opens the system location source settings screen, started from the configure
 * activity.
 */
package cat.joanpujol.android.widget;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class LocationSettingsListener implements View.OnClickListener
{
	final BasePredictionWidgetConfigure configure;

	LocationSettingsListener(final BasePredictionWidgetConfigure configure)
	{
		this.configure = configure;
	}

	@Override
	public final void onClick(final View view)
	{
		final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		configure.startActivity(intent);
	}
}
