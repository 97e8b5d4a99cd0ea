/*
 * Parses a warnings XML feed into a map from Place to WeatherWarnings, driven by a state machine
 * over start and end tags. Inside each NSWWarning, every Region code within a Zone becomes a
 * WarningDetails whose Place comes from the injected PlaceRepository. Zone-level tags fill those
 * details, and the end of ZoneList turns each one into a WeatherWarning. NSWWarning child tags
 * that follow copy their text, dates and numbers onto all of those warnings, and closing
 * NSWWarning moves them to the finished list, which buildResult groups by place.
 */
package unnamed;

import android.content.res.Resources;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;
import cat.joanpujol.eltemps.android.base.services.bean.Warning;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

public final class WarningXmlParser extends XmlDataParser
{

    /**
     * The result map, filled only when buildResult runs.
     */
    private Map<Place, WeatherWarnings> warningsByPlace;
    /**
     * Warnings of NSWWarning elements that are already closed.
     */
    private List<WeatherWarning> finishedWarnings;
    /**
     * Warnings of the open NSWWarning. This stays empty until its ZoneList ends, so warning-wide
     * tags met before that point change nothing.
     */
    private List<WeatherWarning> currentWarnings;
    /**
     * Details of the closed Zone elements in the current ZoneList.
     */
    private List<WarningDetails> zones;
    /**
     * Details of the open Zone, one per Region code read so far.
     */
    private List<WarningDetails> currentZones;
    /**
     * areaName values that wait for the next Region code, which takes them over and clears the
     * list.
     */
    private List<String> areaNames;
    @com.google.inject.Inject
    private PlaceRepository zoneResolver;
    /**
     * Null until resetState sets ROOT, and while it is null no start-tag branch matches.
     */
    private State state;
    @com.google.inject.Inject
    private Resources resources;

    public WarningXmlParser()
    {
        warningsByPlace = new HashMap<>();
        finishedWarnings = new ArrayList<>();
        currentWarnings = new ArrayList<>();
        zones = new ArrayList<>();
        currentZones = new ArrayList<>();
        areaNames = new ArrayList<>();
    }

    @Override
    protected final Object buildResult()
    {
        return parseDocument();
    }

    @Override
    protected final void resetState()
    {
        warningsByPlace.clear();
        finishedWarnings.clear();
        currentWarnings.clear();
        zones.clear();
        currentZones.clear();
        areaNames.clear();
        // Clearing everything lets one instance parse another document.
        state = State.ROOT;
    }

    @Override
    protected final void onStartTag(String s)
        throws IOException, ParseException, XmlPullParserException
    {
        // Tags not listed for the current state are ignored, and the state does not change.
        if(state == State.ROOT)
        {
            if("NSWWarning".equals(s))
                state = State.NSW_WARNING;
        } else
        if(state == State.NSW_WARNING)
        {
            if("ZoneList".equals(s))
            {
                state = State.ZONE_LIST;
                return;
            }
            if("warningText".equals(s))
            {
                // The same text is copied onto every warning built from the zones of this
                // NSWWarning.
                String text = parser.nextText();
                for(WeatherWarning warning : currentWarnings)
                    warning.setWarningText(text);

                return;
            }
            if("forecasterText".equals(s))
            {
                String text = parser.nextText();
                for(WeatherWarning warning : currentWarnings)
                    warning.setForecasterText(text);

                return;
            }
            if("safetyText".equals(s))
            {
                String text = parser.nextText();
                for(WeatherWarning warning : currentWarnings)
                    warning.setSafetyText(text);

                return;
            }
            if("weather".equals(s))
            {
                // The text must be an exact Warning.Type name, or valueOf throws
                // IllegalArgumentException.
                Warning.Type warningType = Warning.Type.valueOf(parser.nextText());
                for(WeatherWarning warning : currentWarnings)
                    warning.setType(warningType);

                return;
            }
            if("createdDate".equals(s))
            {
                // The date is parsed once, and the same Calendar object is given to each warning.
                Calendar date = DateUtils2.parseCalendar(parser.nextText());
                for(WeatherWarning warning : currentWarnings)
                    warning.setCreatedDate(date);

                return;
            }
            if("modifiedDate".equals(s))
            {
                Calendar date = DateUtils2.parseCalendar(parser.nextText());
                for(WeatherWarning warning : currentWarnings)
                    warning.setModifiedDate(date);

                return;
            }
            if("validFrom".equals(s))
            {
                Calendar date = DateUtils2.parseCalendar(parser.nextText());
                for(WeatherWarning warning : currentWarnings)
                    warning.setValidFrom(date);

                return;
            }
            if("validTo".equals(s))
            {
                Calendar date = DateUtils2.parseCalendar(parser.nextText());
                for(WeatherWarning warning : currentWarnings)
                    warning.setValidTo(date);

                return;
            }
            // status, warningClass and safeList are recognised but ignored.
            if("status".equals(s))
                return;
            if("warningLevel".equals(s))
            {
                // The text must be an exact Warning.Severity name.
                Warning.Severity severity = Warning.Severity.valueOf(parser.nextText());
                for(WeatherWarning warning : currentWarnings)
                {
                    // Keep a severity already taken from the zone
                    if(warning.getSeverity() == null)
                        warning.setSeverity(severity);
                }

                return;
            }
            if("warningClass".equals(s))
                return;
            if("warningLikelihood".equals(s))
            {
                String text = parser.nextText();
                // Integer.parseInt throws NumberFormatException on non-numeric text, while null
                // text leaves the warnings unchanged.
                if(text != null)
                {
                    int likelihood = Integer.parseInt(text);
                    for(WeatherWarning warning : currentWarnings)
                        warning.setLikelihood(likelihood);

                    return;
                } else
                {
                    return;
                }
            }
            if("warningImpact".equals(s))
            {
                String text = parser.nextText();
                if(text != null)
                {
                    int impact = Integer.parseInt(text);
                    for(WeatherWarning warning : currentWarnings)
                        warning.setWarningImpact(impact);

                    return;
                } else
                {
                    return;
                }
            }
            if("warningId".equals(s))
            {
                String text = parser.nextText();
                for(WeatherWarning warning : currentWarnings)
                    warning.setWarningId(text);

                return;
            }
            if("safeList".equals(s))
                return;
            if("version".equals(s))
            {
                String text = parser.nextText();
                if(text != null)
                {
                    int version = Integer.parseInt(text);
                    for(WeatherWarning warning : currentWarnings)
                        warning.setVersion(version);

                    return;
                } else
                {
                    return;
                }
            }
        } else
        if(state == State.ZONE_LIST)
        {
            if("Zone".equals(s))
            {
                // ZONE_LIST reacts only to Zone. A Region then nests under it, and closing that
                // Region returns to ZONE.
                state = State.ZONE;
                return;
            }
        } else
        if(state == State.ZONE)
        {
            if("Region".equals(s))
            {
                state = State.REGION;
                return;
            }
            // Zone-level values go to every region detail already added for this Zone, so they
            // reach only regions whose code came earlier. For example, Region A, then
            // warningLevel, then Region B gives A the level and B none.
            if("warningLevel".equals(s))
            {
                Warning.Severity severity = Warning.Severity.valueOf(parser.nextText());
                for(WarningDetails details : currentZones)
                    details.setSeverity(severity);

                return;
            }
            if("likelihood".equals(s))
            {
                String text = parser.nextText();
                if(text != null)
                {
                    int likelihood = Integer.parseInt(text);
                    for(WarningDetails details : currentZones)
                        details.setLikelihood(likelihood);

                    return;
                }
            } else
            if("impact".equals(s))
            {
                String text = parser.nextText();
                if(text != null)
                {
                    int impact = Integer.parseInt(text);
                    for(WarningDetails details : currentZones)
                        details.setImpact(impact);

                    return;
                }
            } else
            if("zoneId".equals(s))
            {
                String text = parser.nextText();
                for(WarningDetails details : currentZones)
                    details.setZoneId(text);

                return;
            }
        } else
        if(state == State.REGION)
        {
            if("code".equals(s))
            {
                // Region codes are lowercased before the lookup in the PlaceRepository.
                String code = parser.nextText().toLowerCase();
                Place place = zoneResolver.getPlace(code);
                WarningDetails details = new WarningDetails();
                details.setPlace(place);
                // Area names collected earlier in this Region go to this detail, while areaName
                // elements after the code wait for the next code.
                details.getAreaNames().addAll(areaNames);
                areaNames.clear();
                currentZones.add(details);
                return;
            }
            if("areaName".equals(s))
            {
                areaNames.add(parser.nextText());
                return;
            }
        }
    }

    @Override
    protected final void onEndTag(String s)
    {
        // Closing NSWWarning returns to ROOT and moves its warnings to the finished list. End tags
        // other than the four handled here do nothing.
        if("NSWWarning".equals(s))
        {
            state = State.ROOT;
            finishedWarnings.addAll(currentWarnings);
            currentWarnings.clear();
        } else
        {
            if("ZoneList".equals(s))
            {
                // One warning per zone of the current NSW warning
                for(WarningDetails details : zones)
                {
                    WeatherWarning warning = new WeatherWarning();
                    warning.setWarningImpact(details.getImpact());
                    warning.setLikelihood(details.getLikelihood());
                    warning.setSeverity(details.getSeverity());
                    warning.setZoneId(details.getZoneId());
                    warning.setPlace(details.getPlace());
                    warning.setAreas(details.getAreaNames());
                    currentWarnings.add(warning);
                }

                // Clearing zones stops a later ZoneList, such as one in the next NSWWarning, from
                // repeating these regions.
                state = State.NSW_WARNING;
                zones.clear();
                return;
            }
            if("Zone".equals(s))
            {
                // Closing a Zone moves its details into the ZoneList's pool and goes back to
                // ZONE_LIST.
                zones.addAll(currentZones);
                currentZones.clear();
                state = State.ZONE_LIST;
                return;
            }
            if("Region".equals(s))
            {
                state = State.ZONE;
                return;
            }
        }
    }

    @Override
    protected final String getErrorMessage()
    {
        // The error text comes from the injected Resources, so injection must have happened before
        // an error is reported.
        return resources.getString(R.string.parser_error_message);
    }

    @Override
    protected final String getErrorTitle()
    {
        return resources.getString(R.string.parser_error_title);
    }

    /**
     * Grouping happens only here, after all tags have been seen. Warnings with equal Place values
     * end up in the same WeatherWarnings, and a null place is a valid HashMap key.
     */
    private Map<Place, WeatherWarnings> parseDocument()
    {
        for(WeatherWarning warning : finishedWarnings)
            addWarning(warning.getPlace(), warning);

        return warningsByPlace;
    }

    private void addWarning(Place place, WeatherWarning warning)
    {
        WeatherWarnings warnings = warningsByPlace.get(place);
        // The first warning for a place creates that place's container.
        if(warnings == null)
        {
            warnings = new WeatherWarnings();
            warnings.setPlace(warning.getPlace());
            warningsByPlace.put(place, warnings);
        }
        warnings.addWarning(warning);
    }

    /** States used in the state machine that parses the XML File */
    public enum State {
        ROOT, NSW_WARNING, ZONE_LIST, ZONE, REGION
    }
}
