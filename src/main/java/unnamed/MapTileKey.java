/*
 * Value key for a map viewport: layer name, zoom level and longitude and latitude bounds in
 * microdegrees. Its fields can only be filled by createFromView, since every setter is private,
 * and equals and hashCode cover all six fields so equal viewports find the same entry in
 * hash-based collections.
 */
package unnamed;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

/**
 * Key to identify a map tile
 */
public final class MapTileKey {

    /**
     * May be null; equals and hashCode both treat null as a value of its own.
     */
    private String layerType;

    /**
     * X bounds are longitudes and Y bounds latitudes, in millionths of a degree as GeoPoint and
     * MapView give them.
     */
    private int mapMinX;
    private int mapMinY;
    private int mapMaxX;
    private int mapMaxY;

    private int mapZoomLevel;

    private void setLayerType(String layerType) {
        this.layerType = layerType;
    }


    public final int getMapMinX() {
        return mapMinX;
    }

    private void setMapMinX(int mapMinX) {
        this.mapMinX = mapMinX;
    }

    public final int getMapMinY() {
        return mapMinY;
    }

    private void setMapMinY(int mapMinY) {
        this.mapMinY = mapMinY;
    }

    public final int getMapMaxX() {
        return mapMaxX;
    }

    private void setMapMaxX(int mapMaxX) {
        this.mapMaxX = mapMaxX;
    }

    public final int getMapMaxY() {
        return mapMaxY;
    }

    private void setMapMaxY(int mapMaxY) {
        this.mapMaxY = mapMaxY;
    }

    public final int getMapZoomLevel() {
        return mapZoomLevel;
    }

    private void setMapZoomLevel(int mapZoomLevel) {
        this.mapZoomLevel = mapZoomLevel;
    }


    @Override
    public final int hashCode() {
        // Standard 31-based combination over the same fields equals compares, so equal keys always
        // hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((layerType == null) ? 0 : layerType.hashCode());
        result = prime * result + mapMaxX;
        result = prime * result + mapMaxY;
        result = prime * result + mapMinX;
        result = prime * result + mapMinY;
        result = prime * result + mapZoomLevel;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The class is final, so this passes only for other MapTileKey instances.
        if (getClass() != obj.getClass())
            return false;
        MapTileKey other = (MapTileKey) obj;
        if (layerType == null) {
            if (other.layerType != null)
                return false;
        }
        else if (!layerType.equals(other.layerType))
            return false;
        if (mapMaxX != other.mapMaxX)
            return false;
        if (mapMaxY != other.mapMaxY)
            return false;
        if (mapMinX != other.mapMinX)
            return false;
        if (mapMinY != other.mapMinY)
            return false;
        if (mapZoomLevel != other.mapZoomLevel)
            return false;
        return true;
    }

    @Override
    public final String toString() {
        return "[" +
                "layerType=" +
                this.layerType +
                ", mapMinX=" +
                this.mapMinX +
                ", mapMinY=" +
                this.mapMinY +
                ", mapMaxX=" +
                this.mapMaxX +
                ", mapMaxY=" +
                this.mapMaxY +
                ", mapZoomLevel=" +
                this.mapZoomLevel +
                "]";
    }

    public static MapTileKey createFromView(MapView mapView, GeoPoint center, String layerType) {
        MapTileKey key = new MapTileKey();
        // Integer division halves the span, e.g. center 2,000,000 with span 1,000,001 gives min
        // 1,500,000.
        key.setMapMinX(center.getLongitudeE6() - mapView.getLongitudeSpan() / 2);
        key.setMapMinY(center.getLatitudeE6() - mapView.getLatitudeSpan() / 2);
        // Max is min plus the whole span, so an odd span keeps its full width: the example above
        // gives max 2,500,001.
        key.setMapMaxX(key.getMapMinX() + mapView.getLongitudeSpan());
        key.setMapMaxY(key.getMapMinY() + mapView.getLatitudeSpan());
        key.setLayerType(layerType);
        // Zoom and spans are read from the view at call time, while the center comes from the
        // caller.
        key.setMapZoomLevel(mapView.getZoomLevel());
        return key;
    }
}
