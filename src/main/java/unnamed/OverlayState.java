/*
 * Mutable holder for what a map overlay shows and where: its title, loaded image layers, icon
 * tiles with their icon type, the overlay type, and the map location and zoom. It only stores and
 * returns these references, with no validation or copying; unset objects stay null and zoom stays
 * 0.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.activity.MOMapActivity;
import cat.joanpujol.eltemps.android.uk.map.MapData;
import cat.joanpujol.eltemps.android.uk.mapoverlay.MOIconTileOverlayModel;

import com.google.android.maps.GeoPoint;

/**
 * Represents the current state of an overlay.
 * 
 */
public final class OverlayState {

    private String title;

    /**
     * Holds MapData of the kind built by merging forecast and observation layers.
     */
    private MapData layers;
    /**
     * Icon tiles are a ServerMap, the type the icon metadata load delivers.
     */
    private ServerMap iconTiles;
    private MOIconTileOverlayModel.IconType iconType;

    private GeoPoint location;
    private int zoom;
    private MOMapActivity.OverlayType overlayType;

    public final MapData getLayers() {
        return layers;
    }

    public final void setLayers(MapData layers) {
        this.layers = layers;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final GeoPoint getLocation() {
        return location;
    }

    public final void setLocation(GeoPoint location) {
        this.location = location;
    }

    public final int getZoom() {
        return zoom;
    }

    public final void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public final MOMapActivity.OverlayType getOverlayType() {
        return overlayType;
    }

    public final void setOverlayType(MOMapActivity.OverlayType overlayType) {
        this.overlayType = overlayType;
    }

    public final ServerMap getIconTiles() {
        return iconTiles;
    }

    public final void setIconTiles(ServerMap iconTiles) {
        this.iconTiles = iconTiles;
    }

    public final MOIconTileOverlayModel.IconType getIconType() {
        return iconType;
    }

    public final void setIconType(MOIconTileOverlayModel.IconType iconType) {
		this.iconType = iconType;
	}
	
	
}
