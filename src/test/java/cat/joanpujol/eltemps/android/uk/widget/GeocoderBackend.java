package cat.joanpujol.eltemps.android.uk.widget;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's geocoding backend under Robolectric, whose own Geocoder answers name look-ups only
 * through a listener: the places a test names are found by name, and a reverse look-up finds
 * nothing.
 */
@Implements(Geocoder.class)
public class GeocoderBackend {

    private static final Map<String, Address> places = new LinkedHashMap<String, Address>();

    public static void addPlace(String locality, double latitude, double longitude) {
        Address address = new Address(Locale.UK);
        address.setLocality(locality);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        places.put(locality.toLowerCase(Locale.UK), address);
    }

    public static void reset() {
        places.clear();
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<Address>();
        Address address = places.get(locationName.trim().toLowerCase(Locale.UK));
        if (address != null && maxResults > 0) {
            found.add(address);
        }
        return found;
    }
}
