/*
 * Click handler that starts the configure activity's provider class with the dialog_mode extra set
 * to true, launched from the configure activity itself.
 */
package cat.joanpujol.android.widget;

import android.content.Intent;
import android.view.View;

final class DialogModeListener implements View.OnClickListener
{
	final BasePredictionWidgetConfigure configure;

	DialogModeListener(final BasePredictionWidgetConfigure configure)
	{
		this.configure = configure;
	}

	@Override
	public final void onClick(final View view)
	{
		// providerClass is read at click time, so it must be set before the user taps.
		final Intent intent = new Intent().setClass(configure, configure.providerClass);
		intent.putExtra("dialog_mode", true);
		configure.startActivity(intent);
	}
}
