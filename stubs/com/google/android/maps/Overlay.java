/**
 * Stand-in for Google Maps API v1 (com.google.android.maps), which no public repository serves:
 * something drawn over a MapView. The map view draws each of its overlays twice per frame, first
 * the shadow pass and then the normal one.
 */
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

    /**
     * Draws this overlay on the map's canvas. Does nothing here.
     */
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
    }

    /**
     * Draws this overlay; when is the drawing time. Returns true when the overlay wants to be drawn
     * again at once (an animation). This one calls draw(canvas, mapView, shadow) and returns false.
     */
    public boolean draw(Canvas canvas, MapView mapView, boolean shadow, long when) {
        draw(canvas, mapView, shadow);
        return false;
    }
}
