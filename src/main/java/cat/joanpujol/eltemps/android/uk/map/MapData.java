package cat.joanpujol.eltemps.android.uk.map;

import cat.joanpujol.eltemps.android.uk.map.model.MapLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The image layers (radar, satellite, pressure...) of the Met Office layer capabilities. A layer is
 * found by its alias (radar, cloudvis...) once the loader has given it one, or else by its layer
 * name on the server.
 */
public class MapData {

    private final List<MapLayer> layers = new ArrayList<MapLayer>();

    /**
     * Adds a layer; null, a layer that could not be made, is left out.
     */
    public void addLayer(MapLayer layer) {
        if (layer != null) {
            layers.add(layer);
        }
    }

    /**
     * The layer with that alias, else the first with that layer name; null when there is none.
     */
    public MapLayer getLayer(String name) {
        for (MapLayer layer : layers) {
            if (name.equals(layer.getAlias())) {
                return layer;
            }
        }
        for (MapLayer layer : layers) {
            if (name.equals(layer.getLayerName())) {
                return layer;
            }
        }
        return null;
    }

    /**
     * True when at least one layer has an image (a time step) to show.
     */
    public boolean hasImages() {
        for (MapLayer layer : layers) {
            if (!layer.getTimes().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
