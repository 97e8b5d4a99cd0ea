/*
 * Nesting level of the icon tile parser: outside, inside Forecast, inside WeatherElements.
 */
package cat.joanpujol.eltemps.android.uk.service;

enum IconTileParserState {
    START, FORECAST, WEATHER_ELEMENTS
}
