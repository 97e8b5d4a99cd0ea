package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;

import cat.joanpujol.eltemps.android.base.location.DefaultLocationService;
import cat.joanpujol.eltemps.android.base.location.DefaultPlaceService;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.inject.Inject;

/**
 * Overlay for using with google maps to draw current location
 * 
 */
public final class LocationOverlay extends Overlay implements ServiceBindingListener {

	/** time to keep location waiting a new one */
	private static final long TIME_TO_UPDATE_LOCATION_MILLIS = 2 * 1000;

    /** application context to register this class its interest in getting location updates */
    private Context context;

	/** image representing current location */
	private MapPinDrawable marker;
	
	/** last location to not query location service continuously */
	private GeoPoint lastPoint;
	
	/** last timeo lastpoint was updated */
	private long lastUpdate;

    private BroadcastReceiver locationReceiver = new LocationBroadcastReceiver(this);

	private int markerWidth;

    private int markerHeight;

	GeoPointListener listener;

	boolean suppressed;

    private ServiceBinder locationService;

    /** Create an instance and binds the place service.
	 * @param locationManager unused
	 * @param resources resoruces instance to obtain marker images for draw
     * @param context application context to unregister  this class its interest in getting location updates on release
	 */
	@Inject
	public LocationOverlay(LocationManager locationManager, Resources resources,
            ServiceBinder locationService, Context context) {
		super();
        this.locationService = locationService;
        this.context = context;
        // The listener is set before binding so a bind callback can reach it.
        locationService.setListener(this);
        locationService.bindService(DefaultPlaceService.class);
		marker = new MapPinDrawable(resources);
        markerWidth = marker.getIntrinsicWidth();
        markerHeight = marker.getIntrinsicHeight();
        // Registered for the lifetime of the overlay. release must be called once to unregister
        // it.
        context.registerReceiver(locationReceiver, new IntentFilter("cat.joanpujol.base.broadcast.LOCATION_CHANGED"));
	}

	/**
	 * Release internal components
	 */
	public final void release(){
        // A second release makes unregisterReceiver throw IllegalArgumentException.
        locationService.unbindAll();
        context.unregisterReceiver(locationReceiver);
	}

	@Override
	public final boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
		GeoPoint point = getLocation();
		if(point != null){
			Point screenPts = mapView.getProjection().toPixels(point, null);
			// The marker is anchored bottom-center on the point. A width of 20 at x 100 gives left
			// 90 and right 110.
			marker.getBounds().top = screenPts.y - markerHeight;
			marker.getBounds().bottom = marker.getBounds().top + markerHeight;
			marker.getBounds().left = screenPts.x - markerWidth / 2;
			marker.getBounds().right = marker.getBounds().left + markerWidth;
			marker.draw(canvas);
		}
		// Returning false requests no immediate redraw.
		return false;
	}


    public static void onResume() {
    }

    public static void onPause() {
    }

    /**
     * A new location was broadcast: the cached point is dropped, so the next getLocation reads it.
     */
    final void onLocationReceived() {
        lastUpdate = 0;
    }

	/**
	 * @return current user location
	 */
	public final GeoPoint getLocation() {
		GeoPoint geopoint;
		// Within 2 seconds of the last lookup the cached point is returned, even when it is null.
		if(System.currentTimeMillis() - lastUpdate < TIME_TO_UPDATE_LOCATION_MILLIS){
			geopoint = lastPoint;
		}else{
            Location recentLocation = null;
            // While the place service is not bound, the point resolves to null, and that null is
            // cached too.
            if (locationService.isBound(DefaultPlaceService.class)) {
                recentLocation = locationService.getBoundService(DefaultPlaceService.class)
                        .getRecentLocation();
            }
			if(recentLocation != null){
				lastPoint = toGeoPoint(recentLocation);
			}else{
				lastPoint = null;
			}
			lastUpdate = System.currentTimeMillis();
			geopoint = lastPoint;
		}
		return geopoint;
	}

	static GeoPoint toGeoPoint(Location recentLocation) {
		GeoPoint geopoint;
		// Degrees become integer microdegrees, truncated toward zero. Latitude 41.5 gives
		// 41500000.
		geopoint = new GeoPoint(
				(int) (recentLocation.getLatitude() * 1E6),
				(int) (recentLocation.getLongitude() * 1E6));
		return geopoint;
	}

	public final void setListener(GeoPointListener listener) {
		this.listener = listener;
	}

    @Override
    public final void onServiceBound(Class<?> applicationServiceType, Object applicationService) {
        // Assumes the bound service object is a DefaultLocationService.
        Location recentLocation = ((DefaultLocationService)applicationService).getRecentLocation();
        // The listener gets the point only when one is known, the overlay is not suppressed and a
        // listener is set.
        if (recentLocation != null && !suppressed && listener != null) {
            listener.onGeoPointSelected(toGeoPoint(recentLocation));
        }
    }
}
