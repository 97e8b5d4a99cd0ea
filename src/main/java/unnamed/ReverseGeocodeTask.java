/*
 * Handles the result of reverse geocoding a location for the widget configuration screen. On
 * success the parent handles the addresses first. Then a city name is chosen, written into the
 * widget settings and the city input, and the place's location is resolved. An empty result shows
 * an error dialog instead. Failures are reported through the configure screen, and the
 * resolve-location dialog is dismissed in onFinished.
 */
package unnamed;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import cat.joanpujol.android.widget.BasePredictionWidgetConfigure;
import cat.joanpujol.android.widget.LocationGeocodeTask;
import cat.joanpujol.eltemps.android.base.StringIds;
import cat.joanpujol.eltemps.android.base.services.bean.PlaceResult;

import java.io.IOException;
import java.util.List;

/**
 * A subclass of {@link LocationGeocodeTask} that writes the fetched locality back to the
 * widget configuration screen.
 */
public final class ReverseGeocodeTask extends LocationGeocodeTask {

	final BasePredictionWidgetConfigure configure;

	private final PlaceResult placeResult;

	public ReverseGeocodeTask(BasePredictionWidgetConfigure configure, Context context,
			Location location, PlaceResult placeResult) {
		super(context, location);
		this.configure = configure;
		this.placeResult = placeResult;
	}

	@Override
	protected final void onSuccess(Object result) throws IOException {
		// The result is taken as a list of Address objects.
		applyAddresses((List<Address>) result);
	}

	private void applyAddresses(List<Address> fetched) throws IOException {

		super.onSuccess(fetched);
		
		if (!fetched.isEmpty()) {
			// findLocalityAddress returns the first address that has a locality, so cityName is
			// null here only when no address has one.
			String cityName = findLocalityAddress(fetched).getLocality();

			/*
			 * Fallback when no address has <code>Address#getLocality()</code>.
			 */
			if (cityName == null) {
				// Example: if neither of two addresses has a locality, the first address's feature
				// name becomes the city name.
				cityName = fetched.get(0).getFeatureName();
			}

			BasePredictionWidgetConfigure.getWidgetSettings(configure).setDisplayName(cityName);
			BasePredictionWidgetConfigure.getCityInput(configure).setText(cityName);
            // Resolves the location from the PlaceResult given at construction, not from the
            // geocoded address.
            BasePredictionWidgetConfigure.resolveLocation(configure, placeResult.getLocation());
		} else {
			AlertDialogs.showErrorRes(configure, StringIds.noAddressFound);
		}
	}

	/** Finds the first address with a locality, else the first address. */
	private static Address findLocalityAddress(List<Address> addresses) {
		// Worked out before the loop, so an empty list gives null instead of throwing.
		Address fallback = addresses.isEmpty() ? null : addresses.get(0);

		for (Address address : addresses) {
			if (address.getLocality() != null) {
				return address;
			}
		}
		return fallback;
	}

    @Override
	protected final void onFailure(Exception e) {
		super.onFailure(e);
		BasePredictionWidgetConfigure.reportError(configure, e);
	}

	@Override
	protected final void onFinished() {
		super.onFinished();
		// Dismissed after the parent's finish handling.
		configure.dismissDialog(BasePredictionWidgetConfigure.DIALOG_RESOLVE_LOCATION);
	}
}
