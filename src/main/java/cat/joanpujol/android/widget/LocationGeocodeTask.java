/*
 * Turns a Location's latitude and longitude into up to five Address candidates when the
 * ContextAsyncTask invokes call, using a platform Geocoder built from the given context. Geocoder
 * I/O failures are wrapped in a DataException with the localized geocoder-error message. Otherwise
 * whatever list the geocoder returns is passed back unchanged.
 */
package cat.joanpujol.android.widget;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import cat.joanpujol.eltemps.android.base.StringIds;

import java.io.IOException;
import java.util.List;

import unnamed.ContextAsyncTask;
import unnamed.DataException;

public class LocationGeocodeTask extends
		ContextAsyncTask {
	private Location location;
	private Geocoder geocoder;
	private Context context;

	public LocationGeocodeTask(Context context, Location location) {
		super(context);
		this.location = location;
		this.context = context;
		geocoder = new Geocoder(context);
	}

	private List<Address> geocodeLocation() throws DataException {
		List<Address> addresses;
		try {
			addresses = geocoder.getFromLocation(location.getLatitude(),
					location.getLongitude(),
					5);
		} catch (IOException exception) {
			String text = context.getResources().getString(StringIds.geocoderError);
			throw new DataException(text, exception);
		}

		return addresses;
	}

	@Override
	public Object call() throws DataException {
		return geocodeLocation();
	}
}
