/*
 * Turns a layers XML document into MapData. Each Layer becomes a MapLayer, and its Timestep or
 * Time children become MapTimestep entries with a Calendar time and an image URL built from the
 * BaseUrl template. A State field tracks nesting: a start tag acts only when the state matches its
 * expected parent, and end tags step back out. Values such as baseUrl, serviceName and defaultTime
 * persist across elements, so BaseUrl must come before the layers that use it.
 */
package unnamed;

import android.content.Context;

import cat.joanpujol.eltemps.android.uk.map.MapData;
import cat.joanpujol.eltemps.android.uk.map.model.MapLayer;
import cat.joanpujol.eltemps.android.uk.map.model.MapTimestep;

import com.google.inject.Inject;
import com.google.inject.Provider;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xmlpull.v1.XmlPullParserException;

public final class LayerXmlParser extends XmlDataParser {
	
    // Format of the dates received in the layers data
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    @Inject private Context context;
    /**
     * Each Timesteps and Time element takes a Calendar from it and overwrites that Calendar with
     * the parsed date before use.
     */
    @Inject private Provider<Calendar> calendarProvider;

    private MapData layers;
    private State state;
    private String defaultTime;
    private Calendar baseTime;
    private MapLayer currentLayer;
    private String serviceName;
    /**
     * Read once from BaseUrl inside Layers and reused as the URL template for every layer; its
     * markers are {Service}, {LayerName}, {ImageFormat}, {DefaultTime}, {Timestep}, {Time} and the
     * text chosenstyle.
     */
    private String baseUrl;

    @Override
    protected Object buildResult() {
        return getLayers();
    }
    
    /**
     * Called before each parse to create a fresh MapData and set the START state, while baseUrl,
     * serviceName, defaultTime, baseTime and currentLayer keep their values from any previous
     * parse.
     */
    @Override
    protected void resetState() {
        layers = new MapData();
        state = State.START;
    }

    @Override
    protected void onStartTag(String name) throws IOException, ParseException, XmlPullParserException {
        if ("Layers".equals(name)) {
            if (state == State.START) {
                state = State.LAYERS;
            }
        } else if ("BaseUrl".equals(name)) {
            if (state == State.LAYERS) {
                baseUrl = parser.nextText();
            }
        } else if ("Layer".equals(name)) {
            if (state == State.LAYERS) {
                state = State.LAYER;
                currentLayer = new MapLayer();
                // Attributes are looked up with a null namespace because the parser is created
                // without namespace awareness.
                currentLayer.setDisplayName(parser.getAttributeValue(null, "displayName"));
            }
        } else if ("Service".equals(name)) {
            if (state == State.LAYER) {
                state = State.SERVICE;
                serviceName = parser.getAttributeValue(null, "name");
            }
        } else if ("LayerName".equals(name)) {
            if (state == State.SERVICE) {
                currentLayer.setLayerName(parser.nextText());
            }
        } else if ("Style".equals(name)) {
            if (state == State.SERVICE) {
                currentLayer.setStyle(parser.nextText());
            }
        } else if ("ImageFormat".equals(name)) {
            if (state == State.SERVICE) {
                currentLayer.setImageFormat(parser.nextText());
            }
        } else if ("Timesteps".equals(name)) {
            if (state == State.SERVICE) {
                state = State.TIMESTEPS;
                defaultTime = parser.getAttributeValue(null, "defaultTime");
                // A malformed defaultTime throws ParseException, which ends the whole parse rather
                // than skipping this layer.
                Date d = dateFormat.parse(defaultTime);
                baseTime = calendarProvider.get();
                DateUtils2.setDateKeepingTime(d, baseTime);
                DateUtils2.setDefaultTimeZone(baseTime);
            }
        } else if ("Timestep".equals(name)) {
            if (state == State.TIMESTEPS) {
                // URL building needs BaseUrl, LayerName and ImageFormat to have appeared first; a
                // null argument to replace throws NullPointerException.
                MapTimestep mapTimeStep = new MapTimestep();
                // Replace in the base URL the template values with computed ones
                String url = baseUrl.replace("{Service}", serviceName);
                url = url.replace("{LayerName}", currentLayer.getLayerName());
                url = url.replace("{ImageFormat}", currentLayer.getImageFormat());
                url = url.replace("{DefaultTime}", defaultTime);

                // nextText reads the element text and leaves the parser on its end tag, so the
                // following next() moves past it and onEndTag never sees Timestep; the same holds
                // for BaseUrl, LayerName, Style, ImageFormat and Time.
                String timestep = parser.nextText();
                // Here the other part of the template is replaced
                url = url.replace("{Timestep}", timestep);
                // And here finally the style marker is replaced
                url = url.replace("chosenstyle", currentLayer.getStyle() != null ? currentLayer.getStyle() : "");
                mapTimeStep.setUrl(url);

                // Cloning keeps baseTime unchanged for later timesteps; the text is an hour
                // offset, so text 3 gives baseTime plus three hours, and non-numeric text throws
                // NumberFormatException.
                Calendar time = (Calendar) baseTime.clone();
                time.add(Calendar.HOUR, Integer.parseInt(timestep));
                mapTimeStep.setTime(time);
                mapTimeStep.setTimeLabel(TimeFormatter.formatTimestamp(time));
                mapTimeStep.setLayerName(currentLayer.getLayerName());
                currentLayer.getTimes().add(mapTimeStep);
            }
        } else if ("Times".equals(name)) {
            if (state == State.SERVICE) {
                state = State.TIMES;
            }
        } else if ("Time".equals(name) && state == State.TIMES) {
            // Unlike a Timestep, each Time holds an absolute timestamp in the same date format;
            // its raw text becomes the label and fills {Time} instead of {Timestep} and
            // {DefaultTime}.
            String strDate = parser.nextText();
            Date d = dateFormat.parse(strDate);
            Calendar time = calendarProvider.get();
            DateUtils2.setDateKeepingTime(d, time);
            DateUtils2.setDefaultTimeZone(time);

            MapTimestep mapTimeStep = new MapTimestep();
            String url = baseUrl.replace("{Service}", serviceName);
            url = url.replace("{LayerName}", currentLayer.getLayerName());
            url = url.replace("{ImageFormat}", currentLayer.getImageFormat());
            url = url.replace("{Time}", strDate);
            // A layer without style replaces the style marker with an empty text
            String style = currentLayer.getStyle();
            style = (style != null) ? style : "";
            url = url.replace("chosenstyle", style);
            mapTimeStep.setUrl(url);

            mapTimeStep.setTime(time);
            mapTimeStep.setTimeLabel(strDate);
            mapTimeStep.setLayerName(currentLayer.getLayerName());
            
            currentLayer.getTimes().add(mapTimeStep);
        }
    }

    @Override
    protected void onEndTag(String name) {
        // End tags set the state back to the parent level without checking the current state, and
        // a layer joins the result only at its own end tag.
        if ("Layers".equals(name)) {
            state = State.START;
        } else if ("Layer".equals(name)) {
            layers.addLayer(currentLayer);
            state = State.LAYERS;
        } else if ("Service".equals(name)) {
            state = State.LAYER;
        } else if ("Timesteps".equals(name)) {
            state = State.SERVICE;
        } else if ("Times".equals(name)) {
            state = State.SERVICE;
        }
    }

    private MapData getLayers() {
        return layers;
    }

    @Override
    protected String getErrorTitle() {
        return context.getResources().getString(R.string.service_exception_default_title);
    }

    @Override
    protected String getErrorMessage() {
        return context.getResources().getString(R.string.service_exception_default_label);
    }

    /**
     * Nesting levels of the expected document: Layers, then Layer, then Service, then either
     * Timesteps or Times.
     */
    public enum State {
        START, LAYERS, LAYER, SERVICE, TIMESTEPS, TIMES
    }
}
