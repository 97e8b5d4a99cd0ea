/*
 * Callback for resolving a chosen address into a forecast place. A found place is applied to the
 * configure activity, either with a town name taken from the address or by its id alone; a missing
 * place shows an error and a failure is reported. The city-resolving dialog is closed when the
 * lookup finishes.
 */
package cat.joanpujol.android.widget;

import android.content.Context;
import android.location.Address;

import cat.joanpujol.eltemps.android.base.StringIds;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import unnamed.AlertDialogs;
import unnamed.EmptyCallback;

final class LocationLookupTask extends EmptyCallback
{
	final BasePredictionWidgetConfigure configure;

	/**
	 * Chooses between naming the place from the address and applying only the place id.
	 */
	private final boolean useLocality;
	private final Address address;

	LocationLookupTask(final BasePredictionWidgetConfigure configure, final boolean useLocality, final Address address)
	{
		this.configure = configure;
		this.useLocality = useLocality;
		this.address = address;
	}

	@Override
	public final void onSuccess(final Object data)
	{
		// The result is cast to Place, so the lookup must deliver a Place or null.
		handleLocation((Place) data);
	}

	private void handleLocation(final Place place)
	{
		if (place != null)
		{
			if (useLocality)
			{
				String townName = address.getLocality();
				// A null or empty locality falls back to the feature name, which may itself be
				// null.
				if ((townName == null) || (townName.length() == 0))
				{
					townName = address.getFeatureName();
				}
				BasePredictionWidgetConfigure.applySelectedPlace(configure, place.getId(), townName);
			}
			else
			{
				BasePredictionWidgetConfigure.applyPlaceName(configure, place.getId());
			}
		}
		else
		{
			final String message = configure.getResources().getString(StringIds.place_not_found);
			AlertDialogs.showError((Context) configure, message);
		}
	}

	@Override
	public final void onFailure(final Exception e)
	{
		BasePredictionWidgetConfigure.reportError(configure, e);
	}

	@Override
	public final void onFinished()
	{
		super.onFinished();
		// The superclass runs first, then the dialog is dismissed.
		configure.dismissDialog(BasePredictionWidgetConfigure.DIALOG_RESOLVE_CITY);
	}

}
