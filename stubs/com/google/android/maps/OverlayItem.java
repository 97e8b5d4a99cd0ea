/**
 * Stand-in for Google Maps API v1 (com.google.android.maps), which no public repository serves: one
 * marker of an ItemizedOverlay, placed at a point, with a title.
 */
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {

    protected final GeoPoint mPoint;
    protected final String mTitle;

    public OverlayItem(GeoPoint point, String title, String snippet) {
        this.mPoint = point;
        this.mTitle = title;
    }

    public GeoPoint getPoint() {
        return mPoint;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * The marker drawn for this item in the given state; null lets the overlay draw its default
     * marker.
     */
    public Drawable getMarker(int stateBitset) {
        return null;
    }
}
