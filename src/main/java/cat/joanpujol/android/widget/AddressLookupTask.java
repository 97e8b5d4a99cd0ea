/*
 * Handles the outcome of an address search started from the widget configuration screen. A found
 * list of addresses is offered to the user as choices, a null result shows a not-found error, a
 * failure is reported, and the coordinates progress dialog is closed at the end. The configure
 * activity it holds is what every callback acts on.
 */
package cat.joanpujol.android.widget;

import android.content.Context;
import android.location.Address;

import cat.joanpujol.eltemps.android.base.StringIds;

import java.io.IOException;
import java.util.List;

import unnamed.AlertDialogs;

final class AddressLookupTask extends AddressSearchTask
{
	/**
	 * Activity that the results and dialogs are shown on; it is set once in the constructor.
	 */
	final BasePredictionWidgetConfigure configure;

	AddressLookupTask (final BasePredictionWidgetConfigure configure, final Context context, final CharSequence name)
	{
		super(context, name);
		this.configure = configure;
	}

	/**
	 * The search result arrives untyped and is cast to a list of addresses, so the search must
	 * deliver a List of Address or null.
	 */
	@Override
	protected final void onSuccess(final Object value) throws IOException
	{
		//noinspection unchecked
		handleAddresses((List<Address>) value);
	}

	private void handleAddresses(final List<Address> addresses) throws IOException
	{
		// The superclass handling runs before the choices or the error dialog are shown.
		super.onSuccess(addresses);
		if (addresses != null)
		{
			BasePredictionWidgetConfigure.showAddressChoices(configure, addresses);
		}
		else
		{
			final String message = configure.getResources().getString(StringIds.address_not_found);
			AlertDialogs.showError(configure, message);
		}
	}

	@Override
	protected final void onException(final Exception e)
	{
		super.onException(e);
		BasePredictionWidgetConfigure.reportError(configure, e);
	}

	@Override
	protected final void onFinally()
	{
		super.onFinally();
		// The superclass runs first, then the dialog is dismissed.
		configure.dismissDialog(BasePredictionWidgetConfigure.DIALOG_GETTING_COORDINATES);
	}
}
