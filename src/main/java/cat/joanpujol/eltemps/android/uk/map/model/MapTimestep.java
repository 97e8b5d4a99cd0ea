package cat.joanpujol.eltemps.android.uk.map.model;

import java.util.Calendar;

/**
 * One time step of an image layer: the time it shows, its label and the URL of its image.
 */
public class MapTimestep {

    private String url;
    private Calendar time;
    private String timeLabel;
    private String layerName;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Calendar getTime() {
        return time;
    }

    public void setTime(Calendar time) {
        this.time = time;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    @Override
    public String toString() {
        return "MapTimestep [" + layerName + " " + timeLabel + "]";
    }
}
