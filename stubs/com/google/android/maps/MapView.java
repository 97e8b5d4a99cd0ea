/**
 * Stand-in for Google Maps API v1 (com.google.android.maps), which no public repository serves: the
 * map view. It holds the map's centre and zoom level and draws its overlays on its canvas; it draws
 * no base map (no map imagery is fetched), so the satellite setting is only held and the traffic
 * setting is ignored.
 *
 * <p>Pixels follow the Web Mercator projection: at zoom level z the whole world is a square of
 * 256 * 2^z pixels, x grows eastwards from longitude -180 and y southwards from latitude 85.0511;
 * the view shows the part of that square whose middle is the centre point.
 */
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ZoomControls;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    /** Pixels on each side of the world at zoom level 0. */
    private static final int TILE_SIZE = 256;
    /** Latitude of the top and bottom edges of the Web Mercator square. */
    private static final double MAX_LATITUDE = 85.05112878;
    private static final int MIN_ZOOM = 1;
    private static final int MAX_ZOOM = 21;

    private GeoPoint center = new GeoPoint(0, 0);
    private int zoomLevel = MIN_ZOOM;
    private boolean satellite;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final MapController controller = new MapController(this);
    private final Projection projection = new MercatorProjection();
    private ZoomControls zoomControls;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapController getController() {
        return controller;
    }

    public Projection getProjection() {
        return projection;
    }

    /**
     * The overlays drawn on the map, in drawing order; callers add and remove them here.
     */
    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /**
     * Degrees of latitude, times 1E6, between the top and bottom edges of the view.
     */
    public int getLatitudeSpan() {
        double centerY = latitudeToY(center.getLatitudeE6() / 1E6, zoomLevel);
        double top = yToLatitude(centerY - getHeight() / 2.0, zoomLevel);
        double bottom = yToLatitude(centerY + getHeight() / 2.0, zoomLevel);
        return (int) Math.round((top - bottom) * 1E6);
    }

    /**
     * Degrees of longitude, times 1E6, between the left and right edges of the view.
     */
    public int getLongitudeSpan() {
        return (int) Math.round(getWidth() * 360.0 / worldSize(zoomLevel) * 1E6);
    }

    public boolean isSatellite() {
        return satellite;
    }

    public void setSatellite(boolean satellite) {
        this.satellite = satellite;
    }

    public void setTraffic(boolean traffic) {
    }

    /**
     * The zoom buttons of this map (made on the first call); the caller places them in its layout.
     */
    public View getZoomControls() {
        if (zoomControls == null) {
            zoomControls = new ZoomControls(getContext());
            zoomControls.setOnZoomInClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.setZoom(zoomLevel + 1);
                }
            });
            zoomControls.setOnZoomOutClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    controller.setZoom(zoomLevel - 1);
                }
            });
        }
        return zoomControls;
    }

    /**
     * Shows the zoom buttons; takeFocus also gives them the focus.
     */
    public void displayZoomControls(boolean takeFocus) {
        View controls = getZoomControls();
        controls.setVisibility(View.VISIBLE);
        if (takeFocus) {
            controls.requestFocus();
        }
    }

    /**
     * Moves the view to the centre and zoom level given; the level is held between 1 and the
     * maximum.
     */
    final void moveTo(GeoPoint newCenter, int newZoom) {
        center = newCenter;
        zoomLevel = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, newZoom));
        invalidate();
    }

    /**
     * Draws every overlay: all the shadow passes first, then all the normal ones. An overlay that
     * asks to be drawn again gets a new frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long when = getDrawingTime();
        List<Overlay> snapshot = new ArrayList<Overlay>(overlays);
        boolean again = false;
        for (Overlay overlay : snapshot) {
            again |= overlay.draw(canvas, this, true, when);
        }
        for (Overlay overlay : snapshot) {
            again |= overlay.draw(canvas, this, false, when);
        }
        if (again) {
            postInvalidate();
        }
    }

    private static double worldSize(int zoom) {
        return TILE_SIZE * Math.pow(2, zoom);
    }

    private static double longitudeToX(double longitude, int zoom) {
        return (longitude + 180.0) / 360.0 * worldSize(zoom);
    }

    private static double latitudeToY(double latitude, int zoom) {
        double clipped = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(clipped));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize(zoom);
    }

    private static double yToLatitude(double y, int zoom) {
        double n = Math.PI * (1 - 2 * y / worldSize(zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /**
     * Web Mercator pixels of this view, measured from its top left corner.
     */
    private final class MercatorProjection implements Projection {

        @Override
        public Point toPixels(GeoPoint in, Point out) {
            Point result = out != null ? out : new Point();
            double centerX = longitudeToX(center.getLongitudeE6() / 1E6, zoomLevel);
            double centerY = latitudeToY(center.getLatitudeE6() / 1E6, zoomLevel);
            double x = longitudeToX(in.getLongitudeE6() / 1E6, zoomLevel) - centerX + getWidth() / 2.0;
            double y = latitudeToY(in.getLatitudeE6() / 1E6, zoomLevel) - centerY + getHeight() / 2.0;
            result.set((int) Math.round(x), (int) Math.round(y));
            return result;
        }
    }
}
