package cat.joanpujol.eltemps.android.uk.map.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One image layer of the layer capabilities (for example the rain radar): its names, image style
 * and format, and its time steps, each one image on the server.
 */
public class MapLayer {

    private String displayName;
    private String layerName;
    private String alias;
    private String style;
    private String imageFormat;
    private final List<MapTimestep> times = new ArrayList<MapTimestep>();

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * The name the app knows the layer by (radar, cloudvis...), whichever server layer it came from.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getImageFormat() {
        return imageFormat;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }

    /**
     * The time steps of the layer; the list itself, so callers add to it.
     */
    public List<MapTimestep> getTimes() {
        return times;
    }

    /**
     * Puts the time steps in time order, earliest first.
     */
    public void sortTimes() {
        Collections.sort(times, new Comparator<MapTimestep>() {
            @Override
            public int compare(MapTimestep a, MapTimestep b) {
                return a.getTime().compareTo(b.getTime());
            }
        });
    }

    @Override
    public String toString() {
        return "MapLayer [" + (alias != null ? alias : layerName) + " " + displayName + ", " + times.size() + " times]";
    }
}
