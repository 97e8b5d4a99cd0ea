/*
 * Turns a tap on one entry of the address choice dialog into resolving that address on the
 * configure activity.
 */
package cat.joanpujol.android.widget;

import android.content.DialogInterface;
import android.location.Address;

import java.util.List;

final class AddressSelectListener implements DialogInterface.OnClickListener
{
	final BasePredictionWidgetConfigure configure;

	private final List addresses;

	AddressSelectListener(final BasePredictionWidgetConfigure configure, final List addresses)
	{
		this.configure = configure;
		this.addresses = addresses;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		// which is the tapped item's position, so this list's order must match the dialog items; a
		// position outside the list throws.
		BasePredictionWidgetConfigure.resolveAddress(configure, (Address) addresses.get(which));
	}
}
