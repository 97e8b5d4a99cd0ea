/*
 * Collects ForecastMetadata entries from a pull-parsed XML document into a ServerMap. The
 * XmlDataParser callbacks drive a small state machine. A Metadata tag opens a new entry, TimeSteps
 * switches to reading TimeStep children, and closing tags step back out, so child text is read
 * only at the expected depth. resetState must run before any tag, because it creates the map that
 * closing Metadata tags write into. buildResult returns that same map.
 */
package cat.joanpujol.eltemps.android.uk.service;

import android.content.Context;

import cat.joanpujol.eltemps.android.uk.R;

import com.google.inject.Inject;

import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;

import org.xmlpull.v1.XmlPullParserException;

import unnamed.DateUtils2;
import unnamed.ForecastMetadata;
import unnamed.ServerMap;
import unnamed.TimeStep;
import unnamed.XmlDataParser;

/**
 * Parser the xml of Metadata
 */
public class MOForecastMetadataParser extends XmlDataParser {

    /**
     * Guards every text read; tags met at the wrong depth are skipped and their text is not
     * consumed.
     */
    private MetadataParserState state;

    /** Metadata currently being processes (last found MetadataParserState.METADATA) */
    private ForecastMetadata currentMetadata;

    private ServerMap metadataCollection;

    @Inject
    private Context context;

    @Override
    protected final Object buildResult() {
        return parseDocument();
    }

    @Override
    protected final void resetState() {
        metadataCollection = new ServerMap();
        state = MetadataParserState.START;
    }

    @Override
    protected final void onStartTag(String name) throws IOException, ParseException, XmlPullParserException {
        if ("Metadata".equals(name)) {
            // Checked only when assertions are enabled; otherwise a nested Metadata replaces the
            // entry in progress.
            assert state == MetadataParserState.START;
            currentMetadata = new ForecastMetadata();
            state = MetadataParserState.METADATA;

        } else if ("ModelType".equals(name)) {
            if (state == MetadataParserState.METADATA) {
                currentMetadata.setModelType(parser.nextText());
            }

        } else if ("CreatedDate".equals(name)) {
            if (state == MetadataParserState.METADATA) {
                currentMetadata.setCreatedDate(DateUtils2.parseCalendar(parser.nextText()));
            }

        } else if ("DataDate".equals(name)) {
            if (state == MetadataParserState.METADATA) {
                // read value as String because we need two representations of the value (String and Calendar)
                String dataDateText = parser.nextText();
                currentMetadata.setDataDate(DateUtils2.parseCalendar(dataDateText));
                currentMetadata.setDataDateText(dataDateText);
            }

        } else if ("TimeSteps".equals(name)) {
            if (state == MetadataParserState.METADATA) {
                state = MetadataParserState.TIMESTEPS;
            }

        } else if ("TimeStep".equals(name)) {
            // Each TimeStep keeps its raw text beside the parsed Calendar and is appended in
            // document order.
            if (state == MetadataParserState.TIMESTEPS) {
                // read value as String because we need two representations of the value (String and Calendar)
                String timeStepText = parser.nextText();
                Calendar timeStep = DateUtils2.parseCalendar(timeStepText);
                currentMetadata.getTimeSteps().add(new TimeStep(timeStep, timeStepText));
            }
        }
    }

    @Override
    protected final void onEndTag(String name) {
        if ("Metadata".equals(name)) {
            // copy this object into the collection
            currentMetadata.finish();
            // The key is read only after finish() has run on the entry, and the entry is stored
            // under that key.
            metadataCollection.getMap().put(currentMetadata.getKey(), currentMetadata);

            state = MetadataParserState.START;

        } else if ("TimeSteps".equals(name)) {
            // Back at METADATA, so ModelType or date tags that come after TimeSteps are still
            // read.
            state = MetadataParserState.METADATA;
        }
    }

    @Override
    protected final String getErrorMessage() {
        // Message and title come from string resources through the injected Context.
        return context.getResources().getString(R.string.error_parse_metadata);
    }

    @Override
    protected final String getErrorTitle() {
        return context.getResources().getString(R.string.err_title_general);
    }

    private ServerMap parseDocument() {
        return metadataCollection;
    }
}
