/*
 * Walks a town weather XML document tag by tag as a state machine and fills one MOPredictionData.
 * onStartTag checks each tag against the current State, moves one level deeper and records either
 * units or observation values. onEndTag checks the matching close tag and steps back up, so a tag
 * out of place raises AutoEnabledComponent. Units under WxParamUnits decide how later wind and
 * gust values are converted, so they take effect only if they come first. Each WeatherParameters
 * block becomes an Observation: inside Observations it goes straight into the result, while inside
 * Forecast it is buffered per Day and moved into the forecast lists when that Day closes.
 */
package unnamed;

import static unnamed.MOTownWeatherParser.State.DAY;
import static unnamed.MOTownWeatherParser.State.DAYVALUES;
import static unnamed.MOTownWeatherParser.State.LOCATION;
import static unnamed.MOTownWeatherParser.State.NIGHTVALUES;
import static unnamed.MOTownWeatherParser.State.OBSERVATION;
import static unnamed.MOTownWeatherParser.State.OBSERVATIONS;
import static unnamed.MOTownWeatherParser.State.PARAMS;
import static unnamed.MOTownWeatherParser.State.ROOT;
import static unnamed.MOTownWeatherParser.State.START;
import static unnamed.MOTownWeatherParser.State.TIMESTEP;
import static unnamed.MOTownWeatherParser.State.TIMESTEPS;

import android.content.Context;

import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWindDirection;

import com.google.inject.Inject;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser for town weather prediction XML data.
 */
public final class MOTownWeatherParser extends XmlDataParser
{
    /**
     * Used only to read the error title and message strings.
     */
    @Inject
    private Context context;

    /**
     * Current nesting level; every handled tag is checked against it before it changes.
     */
    private State state;
    /**
     * Parent level (TIMESTEP, DAYVALUES or NIGHTVALUES) of the open WeatherParameters block,
     * restored when that block closes.
     */
    private State savedState;

    private boolean hasDay;
    /**
     * Date of the enclosing Day with its time of day cleared; each observation gets its own clone.
     */
    private Calendar dayDate;

    /**
     * The result being built; resetState replaces it with a new instance.
     */
    private MOPredictionData predictionData;

    private Observation observation;

    /**
     * Hour and minute of the current TimeStep, used as the period of its observation.
     */
    private String timeStepKey;

    /**
     * Returns the object the tag handlers filled, so it is complete only after the whole document
     * has been read.
     */
    @Override
    protected final Object buildResult()
    {
        return parseDocument();
    }

    /**
     * Reads the Day date attribute, two-digit year first.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd", Locale.UK);

    /**
     * True between Observations tags and false inside Forecast; decides which list receives each
     * observation.
     */
    private boolean inObservations = false;

    /**
     * True means source wind values are in metres per second and get converted; it stays true
     * unless WxParamUnits says "mph".
     */
    private boolean windInMps = true;
    private boolean gustInMps = true;

    /**
     * Forecast time step observations of the current Day; emptied when that Day closes.
     */
    private List<Observation> dayEntries = new ArrayList<Observation>();
    /**
     * Forecast day and night value observations of the current Day; emptied when that Day closes.
     */
    private List<Observation> entries = new ArrayList<Observation>();

    @Override
    protected final void resetState()
    {
        // Also resets the unit flags, so units read from an earlier document do not apply to the
        // next one.
        state = START;
        predictionData = new MOPredictionData();
        dayEntries.clear();
        entries.clear();
        inObservations = false;
        windInMps = true;
        gustInMps = true;

        // Uses the current time as the data date until a Forecast tag supplies its dataDate
        // attribute.
        predictionData.setDataDate(Calendar.getInstance());
    }

    @Override
    protected final void onStartTag(final String name) throws IOException, ParseException, XmlPullParserException, AutoEnabledComponent
    {
        // Structural tags are each allowed under one parent only, for example Day only under
        // Location and TimeStep only under TimeSteps.
        if ("BestFcst".equals(name))
        {
            if (state != START)
            {
                throw new AutoEnabledComponent("Tag BestFcst not expected outside start state");
            }
            state = ROOT;
        }
        else if ("WxParamUnits".equals(name))
        {
            if (state != ROOT)
            {
                throw new AutoEnabledComponent("Tag WxParamUnits not expected outside root state");
            }
            state = PARAMS;
        }
        else if ("Observations".equals(name) || "Forecast".equals(name))
        {
            if (state != ROOT)
            {
                throw new AutoEnabledComponent("Tag Observations/Forecast not expected outside root state");
            }
            state = OBSERVATIONS;
            if ("Forecast".equals(name))
            {
                predictionData.setDataDate(DateUtils2.parseCalendar(parser.getAttributeValue(null, "dataDate")));
                inObservations = false;
            } else
            {
                inObservations = true;
            }
        }
        else if ("Location".equals(name))
        {
            if (state != OBSERVATIONS)
            {
                throw new AutoEnabledComponent("Tag Location not expected outside obsrvations state");
            }

            state = LOCATION;
        }
        else if ("Day".equals(name))
        {
            if (state != LOCATION)
            {
                throw new AutoEnabledComponent("Tag Day not expected outside location state");
            }

            state = DAY;

            dayDate = parseDate(parser.getAttributeValue(null, "date"));

            hasDay = true;
        }
        else if ("TimeSteps".equals(name))
        {
            if (state != DAY)
            {
                throw new AutoEnabledComponent("Tag TimeSteps not expected outside day state");
            }

            state = TIMESTEPS;
        }
        else if ("DayValues".equals(name))
        {
            if (state != DAY)
            {
                throw new AutoEnabledComponent("Tag DayValues not expected outside day state");
            }

            state = DAYVALUES;
        }
        else if ("NightValues".equals(name))
        {
            if (state != DAY)
            {
                throw new AutoEnabledComponent("Tag NightValues not expected outside day state");
            }

            state = NIGHTVALUES;
        }
        else if ("TimeStep".equals(name))
        {
            if (state != TIMESTEPS)
            {
                throw new AutoEnabledComponent("Tag TimeStep not expected outside timesteps state");
            }
            state = TIMESTEP;

            final String timeAttr = parser.getAttributeValue(null, "time");

            // Drops the separator between hours and minutes, so a time of "09:00" gives "0900";
            // the attribute must be at least five characters long.
            timeStepKey = timeAttr.substring(0, 2) + timeAttr.substring(3, 5);
        }
        else if ("WeatherParameters".equals(name))
        {
            if (state != TIMESTEP && state != DAYVALUES && state != NIGHTVALUES)
            {
                throw new AutoEnabledComponent("Tag WeatherParameters not expected outside timestep,dayvalues or nightvalues state");
            }

            // Remembered so that the closing WeatherParameters tag returns to the right parent
            // level.
            savedState = state;

            state = OBSERVATION;

            observation = new Observation();
            // Cloned so that each observation owns its date and changing one does not change the
            // others.
            observation.setDate((Calendar) dayDate.clone());

            if (savedState == TIMESTEP)
            {
                observation.setPeriod(timeStepKey);
            }
            else if (savedState == DAYVALUES)
            {
                observation.setPeriod("day");
            }
            else if (savedState == NIGHTVALUES)
            {
                observation.setPeriod("night");
            }


            // The observation is listed before its parameter tags are read; the later tags fill in
            // this same object.
            if (!inObservations)
            {
                // Time step entries are kept apart from day and night values
                if (savedState == TIMESTEP)
                {
                    // Time step observations go to dayEntries, which onEndTag prefers over day and
                    // night values for the main forecast list.
                    if (hasDay)
                    {
                        addDayEntry(observation);
                    }
                }
                else // Is DAYVALUES or NIGHTVALUES
                {
                    addEntry(observation);
                }
            } else
            {
                // Observations are not buffered per Day, so they are in the result as soon as
                // their block starts.
                predictionData.getObservations().add(observation);
            }

            ObservationLog.log(observation);

        }
        else if ("WindSpeed".equals(name))
        {
            if (state != PARAMS && state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag WindSpeed not expected outside params or observation state");
            }

            // Under WxParamUnits the text is the unit, where only "mps" and "mph" are accepted;
            // under WeatherParameters it is the value itself.
            if (state == PARAMS)
            {
                final String wind = parser.nextText();

                if ("mps".equals(wind))
                {
                    windInMps = true;
                }
                else if ("mph".equals(wind))
                {
                    windInMps = false;
                }
                else
                {
                    throw new AutoEnabledComponent("Wind velocity " + wind + " not expected");
                }

            }
            else if (state == OBSERVATION)
            {
                // A "missing" or empty value becomes null and stays null through the conversion.
                observation.setWindSpeed(convertSpeed(parseOptionalDouble(parser.nextText()), windInMps));
            }
        }
        else if ("FeelsLikeTemperature".equals(name))
        {
            if (state != PARAMS && state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag FeelsLikeTemperature not expected outside params or observation state");
            }

            if (state == PARAMS)
            {
                final String unit = parser.nextText();
                // Only degrees Celsius are accepted, so temperature values are stored without
                // conversion.
                if ("degC".equals(unit))
                {
                    // Do nothing nothing
                }
                else
                {
                    throw new AutoEnabledComponent("Feel Like temperature " + unit + " not expected");
                }
            }
            else if (state == OBSERVATION)
            {
                observation.setFeelsLikeTemperature(parseOptionalDouble(parser.nextText()));
            }
        }
        else if ("MaxUvIndex".equals(name))
        {
            if (state != PARAMS && state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag MaxUvIndex not expected outside params or observation state");
            }

            // Under WxParamUnits this tag is allowed, but its unit text is not read or checked.
            if (state == OBSERVATION)
            {
                final Double uvIndex = parseOptionalDouble(parser.nextText());
                // Truncates toward zero, so 3.7 is stored as 3.
                observation.setUvIndex((null != uvIndex) ? (uvIndex.intValue()) : null);
            }
        }
        else if ("PrecipitationProbability".equals(name))
        {
            if (state != PARAMS && state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag PrecipitationProbability not expected outside params or observation state");
            }

            if (state == OBSERVATION)
            {
                observation.setPrecipitationProbability(parseOptionalDouble(parser.nextText()));
            }
        }
        else if ("WindGust".equals(name))
        {
            if (state != OBSERVATION && state != PARAMS)
            {
                throw new AutoEnabledComponent("Tag WindGust not expected outside observation  or params state");
            }

            if (state == PARAMS)
            {
                final String wind = parser.nextText();

                if ("mps".equals(wind))
                {
                    gustInMps = true;
                }
                else if ("mph".equals(wind))
                {
                    gustInMps = false;
                }
                else
                {
                    throw new AutoEnabledComponent("Wind gust velocity " + wind + " not expected");
                }
            } else if (state == OBSERVATION)
            {
                observation.setWindGust(convertSpeed(parseOptionalDouble(parser.nextText()), gustInMps));
            }
        }
        else if ("Pressure".equals(name))
        {
            if (state != PARAMS && state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag Pressure not expected outside params or observation state");
            }

            if (state == PARAMS)
            {
                final String pressure = parser.nextText();

                if ("hPa".equals(pressure))
                {
                    // Nothing to do
                }
                else
                {
                    throw new AutoEnabledComponent("Pressure " + pressure + " not expected");
                }
            } else if (state == OBSERVATION)
            {
                observation.setPressure(parseOptionalDouble(parser.nextText()));
            }

        }
        else if ("ScreenRelativeHumidity".equals(name))
        {
            if (state != OBSERVATION && state != PARAMS)
            {
                throw new AutoEnabledComponent("Tag ScreenRelativeHumidity not expected outside observation or params state");
            }

            if (state == OBSERVATION)
            {
                observation.setHumidity(parseOptionalDouble(parser.nextText()));
            }
        }
        else if ("WeatherType".equals(name))
        {
            if (state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag WeatherType not expected outside observation state");
            }
            // For a "missing" or empty value, getFromId receives null.
            observation.setWeather(MOTownWeather.getFromId(parseOptionalInt(parser.nextText())));
        }
        else if ("Temperature".equals(name))
        {
            if (state != PARAMS && state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag Temperature not expected outside params or observation state");
            }
            if (state == PARAMS)
            {
                final String unit = parser.nextText();
                if ("degC".equals(unit))
                {
                    // Do nothing nothing
                }
                else
                {
                    throw new AutoEnabledComponent("Temperature " + unit + " not expected");
                }
            } else if (state == OBSERVATION)
            {
                observation.setTemperature(parseOptionalDouble(parser.nextText()));
            }
        }
        else if ("Visibility".equals(name) && state != PARAMS)
        {
            if (state != PARAMS && state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag Visibility not expected outside params or observation state");
            }

            if (state == OBSERVATION)
            {
                observation.setVisibility(parseOptionalDouble(parser.nextText()));
            }
        }
        else if ("WindDirection".equals(name))
        {
            if (state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag WindGust not expected outside observation state");
            }
            final String direction = parser.nextText();

            // Empty text leaves the direction unset; other text must equal a MOTownWindDirection
            // constant name, or valueOf throws IllegalArgumentException.
            if (direction != null && direction.length() != 0)
            {
                observation.setWindDirection(MOTownWindDirection.valueOf(direction));
            }
        }
    }

    /**
     * Collects forecast day and night observations for the current Day.
     */
    private void addEntry(final Observation argEntry)
    {
        entries.add(argEntry);
    }

    /**
     * Collects forecast time step observations for the current Day.
     */
    private void addDayEntry(final Observation argDayEntry)
    {
        dayEntries.add(argDayEntry);
    }

    /**
     * Divides by 0.44704, the number of metres per second in one mile per hour, so stored speeds
     * are in miles per hour; for example, 10 m/s becomes about 22.37. Null values, and values
     * already in mph, pass through unchanged.
     */
    private static Double convertSpeed(final Double argVelocity, final boolean argInMps)
    {
        return argVelocity == null || !argInMps ? argVelocity : argVelocity / 0.44704d;
    }

    private static Double parseOptionalDouble(final String argValue)
    {
        // "missing", null and empty text give null; any other text that is not a number throws
        // NumberFormatException. The "missing" test runs first, and that is fine because equals
        // returns false for null.
        return ("missing".equals(argValue) || argValue == null || argValue.length() == 0) ? null : Double.parseDouble(argValue);
    }

    private static Integer parseOptionalInt(final String argValue)
    {
        // Same empty-value rules as parseOptionalDouble, but it parses a whole number.
        return ("missing".equals(argValue) || argValue == null || argValue.length() == 0) ? null : Integer.parseInt(argValue);
    }

    /**
     * Parses simple date format "yy-MM-dd" date in the system timezone.
     * @param argDate The date to parse.
     * @return The calendar with date parsed.
     *
     * @throws java.text.ParseException If date can not be parsed.
     */
    private Calendar parseDate(final String argDate) throws ParseException
    {
        // Throws ParseException if the text does not start with a date in this format.
        final Date date = dateFormat.parse(argDate);

        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // With the time cleared, the calendar holds only the day, so clones used as observation
        // dates match for the whole Day.
        DateUtils2.clearTimeOfDay(calendar);

        return calendar;
    }

    @Override
    protected final void onEndTag(final String name) throws AutoEnabledComponent
    {
        // Each handled close tag must match the state its start tag set, and then the parent level
        // is restored. Parameter tags change no state, so their end tags are not handled.
        if ("BestFcst".equals(name))
        {
            if (state != ROOT)
            {
                throw new AutoEnabledComponent("Tag BestFcst not expected outside root state");
            }
            state = START;
        }
        else if ("WxParamUnits".equals(name))
        {
            if (state != PARAMS)
            {
                throw new AutoEnabledComponent("Tag WxParamUnits not expected outside params state");
            }
            state = ROOT;
        }
        else if ("Observations".equals(name) || "Forecast".equals(name))
        {
            if (state != OBSERVATIONS)
            {
                throw new AutoEnabledComponent("Tag Observations/Forecast not expected outside observations state");
            }
            state = ROOT;
        }
        else if ("Location".equals(name))
        {
            if (state != LOCATION)
            {
                throw new AutoEnabledComponent("Tag Location not expected outside location state");
            }
            state = OBSERVATIONS;
        }
        else if ("Day".equals(name))
        {
            if (state != DAY)
            {
                throw new AutoEnabledComponent("Tag Day not expected outside day state");
            }

            // A Day with time steps contributes only those to getForecasts. For example, 8 time
            // steps plus day and night values add 8 forecasts, while a Day with only day and night
            // values adds those 2.
            if (!dayEntries.isEmpty())
            {
                predictionData.getForecasts().addAll(dayEntries);
            }
            else
            {
                predictionData.getForecasts().addAll(entries);
            }

            // Day and night values always go here too, so when a Day has no time steps they appear
            // in both lists.
            predictionData.getDayNightForecasts().addAll(entries);

            // Emptied so that the next Day starts with empty buffers.
            dayEntries.clear();
            entries.clear();

            state = LOCATION;
        }
        else if ("TimeSteps".equals(name))
        {
            if (state != TIMESTEPS)
            {
                throw new AutoEnabledComponent("Tag TimeSteps not expected timestemps day state");
            }
            state = DAY;
        }
        else if ("DayValues".equals(name))
        {
            if (state != DAYVALUES)
            {
                throw new AutoEnabledComponent("Tag DayValues not expected outside DAYVALUES day state");
            }
            state = DAY;
        }
        else if ("NightValues".equals(name))
        {
            if (state != NIGHTVALUES)
            {
                throw new AutoEnabledComponent("Tag NightValues not expected outside NIGHTVALUES day state");
            }
            state = DAY;
        }
        else if ("TimeStep".equals(name))
        {
            if (state != TIMESTEP)
            {
                throw new AutoEnabledComponent("Tag TimeStep not expected outside timestep state");
            }
            state = TIMESTEPS;
        }
        else if ("WeatherParameters".equals(name))
        {
            if (state != OBSERVATION)
            {
                throw new AutoEnabledComponent("Tag WeatherParameters not expected outside observation state");
            }

            // Goes back to TIMESTEP, DAYVALUES or NIGHTVALUES, whichever was open when the block
            // started.
            state = savedState;
        }
    }


    @Override
    protected final String getErrorMessage()
    {
        // Error text is read from the app's string resources through the injected context.
        return context.getResources().getString(cat.joanpujol.eltemps.android.R.string.town_weather_parser_error_message);
    }

    @Override
    protected final String getErrorTitle()
    {
        return context.getResources().getString(cat.joanpujol.eltemps.android.R.string.town_weather_parser_error_title);
    }

    /**
     * Returns the same instance on each call until resetState creates a new one.
     */
    private MOPredictionData parseDocument()
    {
        return predictionData;
    }

    /**
     * Levels of the document: ROOT inside BestFcst, PARAMS inside WxParamUnits, then OBSERVATIONS,
     * LOCATION and DAY, which leads to TIMESTEPS and TIMESTEP or to DAYVALUES or NIGHTVALUES, and
     * finally OBSERVATION inside WeatherParameters.
     */
    public enum State {
        START, ROOT, PARAMS, OBSERVATIONS, LOCATION, DAY, DAYVALUES, NIGHTVALUES, TIMESTEPS, TIMESTEP, OBSERVATION;
    }
}
