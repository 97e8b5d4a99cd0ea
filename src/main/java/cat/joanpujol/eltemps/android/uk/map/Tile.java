package cat.joanpujol.eltemps.android.uk.map;

import java.util.Arrays;
import java.util.Calendar;

import unnamed.ObjectUtils;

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
        return Arrays.hashCode(new Object[] {latitude, longitude, zoom, url, overlayName, tileKey, overlayNumber});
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
        return zoom == other.zoom && overlayNumber == other.overlayNumber && ObjectUtils.equal(latitude, other.latitude)
                && ObjectUtils.equal(longitude, other.longitude) && ObjectUtils.equal(url, other.url)
                && ObjectUtils.equal(overlayName, other.overlayName) && ObjectUtils.equal(tileKey, other.tileKey);
    }

    @Override
    public String toString() {
        return "Tile [" + latitude + "," + longitude + " z" + zoom + " overlay " + overlayNumber + " "
                + (url != null ? url : tileKey) + "]";
    }
}
