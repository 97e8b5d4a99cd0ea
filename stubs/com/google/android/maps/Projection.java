/**
 * Stand-in for Google Maps API v1 (com.google.android.maps), which no public repository serves:
 * turns geographical points into pixels of a MapView.
 */
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {

    /**
     * Pixel position of the point on the map view; written into out, or into a new Point when out
     * is null.
     */
    Point toPixels(GeoPoint in, Point out);
}
