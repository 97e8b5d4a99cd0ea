/*
 * Builds a PredictionState of forecast periods from XML read by the inherited parser. resetState
 * creates the empty state, each Period start tag opens a new current period keyed by its id, and
 * each Paragraph after it is added to that period's days; buildResult hands back the collected
 * state.
 */
package unnamed;

import android.content.res.Resources;

import com.google.inject.Inject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class PeriodParser extends XmlDataParser {

    @Inject
    private Resources resources;
    private PredictionState periods;
    private PeriodForecast currentPeriod;

    @Override
    protected final Object buildResult() {
        return this.parseDocument();
    }

    @Override
    protected final void resetState() {
        this.periods = new PredictionState();
    }

    @Override
    protected final void onStartTag(final String name) throws IOException, XmlPullParserException {
        if ("Period".equals(name)) {
            this.currentPeriod = new PeriodForecast();
            // The raw id stays the key in the state; only the displayed name is made readable.
            final String attrValue = this.parser.getAttributeValue(null, "id");
            this.currentPeriod.setName(formatPeriodLabel(attrValue));
            this.periods.addPeriod(attrValue, this.currentPeriod);
        }
        else if ("Paragraph".equals(name)) {
            final DayText paragraph = new DayText();
            paragraph.setTitle(this.parser.getAttributeValue(null, "title"));
            // One trailing colon is dropped, e.g. "Outlook:" becomes "Outlook"; a null title is
            // kept.
            if (paragraph.getTitle() != null && paragraph.getTitle().endsWith(":")) {
                paragraph.setTitle(paragraph.getTitle().substring(0, paragraph.getTitle().length() - 1));
            }
            // nextText reads the element's text and moves the parser on to the Paragraph end tag.
            paragraph.setText(this.parser.nextText());
            this.currentPeriod.getDays().add(paragraph);
        }
    }

    /**
     * The four known ids become labels, e.g. "day3to5" gives "Day 3 to 5"; any other id, null
     * included, is returned as is.
     */
    private static String formatPeriodLabel(String periodLabel) {
        if ("day1to2".equals(periodLabel)) {
            periodLabel = "Day 1 to 2";
        } else if ("day3to5".equals(periodLabel)) {
            periodLabel = "Day 3 to 5";
        } else if ("day6to15".equals(periodLabel)) {
            periodLabel = "Day 6 to 15";
        } else if ("day16to30".equals(periodLabel)) {
            periodLabel = "Day 16 to 30";
        }
        return periodLabel;
    }

    @Override
    protected final void onEndTag(final String s) {
    }

    @Override
    protected final String getErrorMessage() {
        return this.resources.getString(R.string.parser_error_message);
    }

    @Override
    protected final String getErrorTitle() {
        return this.resources.getString(R.string.parser_error_title);
    }

    private PredictionState parseDocument() {
        return this.periods;
    }
}
