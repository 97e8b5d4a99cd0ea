/*
 * Projects a longitude and latitude into map pixels, then rescales them to the view's actual size.
 */
package unnamed;

import android.graphics.Point;

/**
 * Used to get a projection from a map view to a device display 
 * 
 */
public final class MapProjection {
	
	private double originLat;
	private double originLon;
	private int offsetX;
	private int offsetY;
	private int mapWidth;
	private int mapHeight;
	private double scaleX;
	private double scaleY;

	public final Point toPoint(double lon, double lat, int actualWidth, int actualHeight) {
		final double widthMultiplier = (double)actualWidth / mapWidth;
		final double heightMultiplier = (double)actualHeight / mapHeight;
		
		// Example: mapWidth 400 and actualWidth 800 give multiplier 2; lon - originLon 0.5, scaleX
		// 100 and offsetX 10 give 60, so x is 120.
		final long x = Math.round(widthMultiplier * ((lon - originLon) * scaleX + offsetX));
		final long y = Math.round(heightMultiplier * ((lat - originLat) * scaleY + offsetY));
		
		return new Point((int)x, (int)y);
	}
}
