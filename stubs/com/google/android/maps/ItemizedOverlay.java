/**
 * Stand-in for Google Maps API v1 (com.google.android.maps), which no public repository serves: an
 * overlay of markers. The subclass says how many items there are (size) and makes each one
 * (createItem); populate() reads them, and each draw puts every item's marker on its point. A marker
 * draws around the pixel of its point, so its bounds are relative to that pixel (see boundCenter).
 */
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

    private final Drawable defaultMarker;
    private final List<Item> items = new ArrayList<Item>();

    public ItemizedOverlay(Drawable defaultMarker) {
        this.defaultMarker = defaultMarker;
    }

    /**
     * Sets the drawable's bounds so that its centre falls on the item's point, and returns it.
     */
    protected static Drawable boundCenter(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        drawable.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
        return drawable;
    }

    protected abstract Item createItem(int i);

    public abstract int size();

    /**
     * Reads the items again from the subclass: size() of them, made by createItem. Called by the
     * overlay and by whatever loads its items.
     */
    public final void populate() {
        items.clear();
        int count = size();
        for (int i = 0; i < count; i++) {
            items.add(createItem(i));
        }
    }

    /**
     * Draws the marker of each item at its point; the shadow pass draws nothing.
     */
    @Override
    public void draw(Canvas canvas, MapView mapView, boolean shadow) {
        if (shadow) {
            return;
        }
        Projection projection = mapView.getProjection();
        Point pixel = new Point();
        for (Item item : items) {
            Drawable marker = item.getMarker(0);
            if (marker == null) {
                marker = defaultMarker;
            }
            projection.toPixels(item.getPoint(), pixel);
            canvas.save();
            canvas.translate(pixel.x, pixel.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }
}
