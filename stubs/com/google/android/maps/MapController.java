package com.google.android.maps;

/**
 * Stand-in for Google Maps API v1 (com.google.android.maps), which no public repository serves:
 * moves the MapView it belongs to (centre and zoom level).
 */
public class MapController {

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCenter(GeoPoint point) {
        mapView.moveTo(point, mapView.getZoomLevel());
    }

    /**
     * Sets the zoom level, held between 1 and the map's maximum; returns the level set.
     */
    public int setZoom(int zoomLevel) {
        mapView.moveTo(mapView.getMapCenter(), zoomLevel);
        return mapView.getZoomLevel();
    }
}
