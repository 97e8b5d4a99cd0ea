/*
 * Builds a TileData of TownForecast entries from a pull-parsed forecast XML document. Each
 * Forecast tag is matched to a Place by its siteId through PlaceRepository and stamped with its
 * parsed timeStep. WeatherElement children inside WeatherElements are then copied into the
 * forecast's weather according to their name attribute. A forecast whose place is unknown is
 * tracked with a null currentForecast, so its elements are skipped and it is never added.
 * resetState must run first, because it creates the TileData that closing Forecast tags fill.
 */
package cat.joanpujol.eltemps.android.uk.service;

import android.content.Context;

import cat.joanpujol.eltemps.android.uk.R;
import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWindDirection;

import com.google.inject.Inject;

import java.io.IOException;
import java.text.ParseException;

import org.xmlpull.v1.XmlPullParserException;

import roboguice.util.Ln;

import unnamed.DateUtils2;
import unnamed.NumberChecker;
import unnamed.TileData;
import unnamed.TownForecast;
import unnamed.XmlDataParser;

/**
 * Parser the xml of Icons
 */
public class MOIconTileForecastParser extends XmlDataParser {

    /**
     * Lets WeatherElement be read only inside WeatherElements inside a Forecast.
     */
    private IconTileParserState state;

    /** Forecast currently being processed (last found IconTileParserState.FORECAST) */
    private TownForecast currentForecast;

    private TileData forecasts;

    @Inject
    private PlaceRepository placeRepository;

    @Inject
    private Context context;

    private TileData getForecasts() {
        return forecasts;
    }

    @Override
    protected final Object buildResult() {
        return getForecasts();
    }

    @Override
    protected final void resetState() {
        forecasts = new TileData();
        state = IconTileParserState.START;
    }

    @Override
    protected final void onStartTag(String name) throws IOException, ParseException, XmlPullParserException {
        if ("Forecast".equals(name)) {
            // Checked only when assertions are enabled; otherwise a Forecast met at any depth
            // starts a new entry.
            assert state == IconTileParserState.START;

            String siteId = parser.getAttributeValue(null, "siteId");

            // An unknown siteId logs a warning instead of failing the parse.
            Place place = placeRepository.getPlace(siteId);
            if (place != null) {
                currentForecast = new TownForecast();
                currentForecast.setPlace(place);

                // timeStep is required to know to which element it belongs
                currentForecast.setTimeStep(DateUtils2.parseCalendar(parser.getAttributeValue(null, "timeStep")));

            } else {
                // if we don't know the place, then ignore this forecast
                currentForecast = null;
                Ln.w("Can't find place for id %s", siteId);
            }

            // Set even for an unknown place, so the depth stays in step with the document while
            // that forecast's elements are ignored.
            state = IconTileParserState.FORECAST;

        } else if ("WeatherElements".equals(name)) {
            if (state == IconTileParserState.FORECAST) {
                state = IconTileParserState.WEATHER_ELEMENTS;
            }

        } else if ("WeatherElement".equals(name)) {
            if (state == IconTileParserState.WEATHER_ELEMENTS) {

                // Null for an unknown place, in which case the element's text is left unread.
                if (currentForecast != null) {
                    String weatherElementName = parser.getAttributeValue(null, "name");

                    // icona
                    if ("SignificantWeather".equals(weatherElementName)) {
                        // The code is truncated before lookup, so 7.0 becomes 7; a missing or
                        // non-numeric value passes null to getFromId.
                        currentForecast.getWeather().setWeather(MOTownWeather.getFromId(doubleToInteger(parseDocument())));

                        // direcció del vent
                    } else if ("WindDirection".equals(weatherElementName)) {
                        currentForecast.getWeather().setWindDirection(MOTownWindDirection.fromAzimuth(parseDocument()));

                        // índex UV màxim
                    } else if ("MaxUVIndex".equals(weatherElementName)) {
                        // Truncated toward zero, so 3.9 gives UV index 3.
                        currentForecast.getWeather().setUvIndex(doubleToInteger(parseDocument()));

                        // visibilitat
                    } else if ("Visibility".equals(weatherElementName)) {
                        currentForecast.getWeather().setVisibility(parseDocument());

                        // Temperatura de l'aire
                    } else if ("ScreenTemperature".equals(weatherElementName)) {
                        currentForecast.getWeather().setTemperature(parseDocument());

                        // Humitat de l'aire (%)
                    } else if ("ScreenRelativeHumidity".equals(weatherElementName)) {
                        currentForecast.getWeather().setHumidity(parseDocument());

                        // Velocitat de l'aire (mph)
                    } else if ("WindSpeed".equals(weatherElementName)) {
                        // Example: 10 m/s times 2.236936 gives about 22.37 mph; a null value skips
                        // the conversion and is stored as null.
                        Double value = parseDocument();
                        if (value != null) {
                            // We must convert the metric units to imperial. m/s to mph
                            value *= 2.236936f;
                        }
                        currentForecast.getWeather().setWindSpeed(value);

                        // Máxima velocitat de l'aire (mph)
                    } else if ("GustSpeed".equals(weatherElementName)) {
                        // Same conversion as WindSpeed, applied to the gust value.
                        Double value = parseDocument();
                        if (value != null) {
                            // We must convert the metric units to imperial. m/s to mph
                            value *= 2.236936f;
                        }
                        currentForecast.getWeather().setWindGust(value);

                        // Probabilitat de precipitación (%)
                    } else if ("PoP".equals(weatherElementName)) {
                        currentForecast.getWeather().setPrecipitationProbability(parseDocument());

                        // FeelsLikeTemperature
                    } else if ("FeelsLikeTemperature".equals(weatherElementName)) {
                        currentForecast.getWeather().setFeelsLikeTemperature(parseDocument());
                    }
                }
            }
        }
    }

    /**
     * Consumes the element's text; empty text, or text that NumberChecker rejects, gives null
     * instead of a parse exception.
     */
    private Double parseDocument() throws IOException, XmlPullParserException {
        String value = parser.nextText();
        return (value == null || value.length() == 0 || ! NumberChecker.isNumber(value)) ? null : Double.parseDouble(value);
    }

    /**
     * Keeps null as null; otherwise intValue drops the fraction, so -2.7 gives -2.
     */
    private static Integer doubleToInteger(Double value) {
        return value != null ? value.intValue() : null;
    }

    @Override
    protected final void onEndTag(String name) {
        if ("Forecast".equals(name)) {
            if (currentForecast != null) {
                // Only forecasts with a known place reach the result; the state resets either way.
                forecasts.getForecasts().add(currentForecast);
            }

            state = IconTileParserState.START;

        } else if ("WeatherElements".equals(name)) {
            // Leaving WeatherElements returns to FORECAST, so later WeatherElement tags are
            // ignored until another WeatherElements opens.
            state = IconTileParserState.FORECAST;
        }
    }

    @Override
    protected final String getErrorMessage() {
        // Both strings come from resources through the injected Context.
        return context.getResources().getString(R.string.error_parse_metadata);
    }

    @Override
    protected final String getErrorTitle() {
        return context.getResources().getString(R.string.err_title_icon_tiles);
    }
}
