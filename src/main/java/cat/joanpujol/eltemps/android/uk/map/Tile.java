package cat.joanpujol.eltemps.android.uk.map;

import java.util.Calendar;

/**
 * One piece of a map overlay at one time step: a cell of the icon forecast grid (its top latitude,
 * left longitude, zoom and server tile key) or one frame of an image layer (its image URL). Tiles
 * are keys of the tile caches, so two tiles are equal when they name the same piece of the same
 * overlay.
 */
public final class Tile {

    private final String latitude;
    private final String longitude;
    private final int zoom;
    private final String url;
    private final String overlayName;
    private final Calendar time;
    private final String tileKey;
    private final int overlayNumber;

    public Tile(String latitude, String longitude, int zoom, String url, String overlayName, Calendar time,
                String tileKey, int overlayNumber) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.url = url;
        this.overlayName = overlayName;
        this.time = time;
        this.tileKey = tileKey;
        this.overlayNumber = overlayNumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getZoom() {
        return zoom;
    }

    /**
     * The image URL of a layer frame; null for icon grid cells, which the server finds by tile key.
     */
    public String getUrl() {
        return url;
    }

    public String getTileKey() {
        return tileKey;
    }

    public int getOverlayNumber() {
        return overlayNumber;
    }

    /**
     * The same place at another overlay (time step), with that overlay's tile key.
     */
    public Tile copyForOverlay(Calendar time, String tileKey, int overlayNumber) {
        return new Tile(latitude, longitude, zoom, url, overlayName, time, tileKey, overlayNumber);
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (latitude == null ? 0 : latitude.hashCode());
        result = 31 * result + (longitude == null ? 0 : longitude.hashCode());
        result = 31 * result + zoom;
        result = 31 * result + (url == null ? 0 : url.hashCode());
        result = 31 * result + (overlayName == null ? 0 : overlayName.hashCode());
        result = 31 * result + (tileKey == null ? 0 : tileKey.hashCode());
        result = 31 * result + overlayNumber;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Tile other = (Tile) obj;
        return zoom == other.zoom && overlayNumber == other.overlayNumber && same(latitude, other.latitude)
                && same(longitude, other.longitude) && same(url, other.url) && same(overlayName, other.overlayName)
                && same(tileKey, other.tileKey);
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public String toString() {
        return "Tile [" + latitude + "," + longitude + " z" + zoom + " overlay " + overlayNumber + " "
                + (url != null ? url : tileKey) + "]";
    }
}
