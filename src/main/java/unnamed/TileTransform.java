package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

/**
 * One overlay of the icon map: one time step of one forecast model run. It turns a grid cell into
 * the key of that cell's tile on the server: model/zoom/latitude/longitude, with the model run
 * (DataDate) and the time step as the server wrote them.
 */
public final class TileTransform {

    private final String name;
    private final String runText;
    private final TimeStep step;

    public TileTransform(String name, String runText, TimeStep step) {
        this.name = name;
        this.runText = runText;
        this.step = step;
    }

    /**
     * The model (forecast type) this overlay belongs to.
     */
    public final String getName() {
        return name;
    }

    public final Calendar getTime() {
        return step.getTime();
    }

    /**
     * Key of the tile of a grid cell at this time step, for example
     * "SubdailyForecast/9/56/-4?run=2014-01-15T06%3A00%3A00Z&amp;time=2014-01-15T09%3A00%3A00Z".
     */
    public final String buildTileKey(String latitude, String longitude, int zoom) {
        return name + "/" + zoom + "/" + latitude + "/" + longitude + "?run=" + encode(runText) + "&time="
                + encode(step.getText());
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text != null ? text : "", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new ServiceException("UTF-8 not supported");
        }
    }

    @Override
    public final String toString() {
        return "TileTransform [" + name + " " + step + "]";
    }
}
