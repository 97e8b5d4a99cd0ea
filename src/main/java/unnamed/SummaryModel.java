package unnamed;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.model.MOWeatherListDisplayedColumns;
import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Model of the list of forecast lines: one page per day, and the columns that fit the list's
 * width. Kept by the state fragment, so the expanded flag and the selected page of each day
 * survive a new rendering.
 */
public class SummaryModel implements PredictionSource {

    private MOWeatherListDisplayedColumns displayedColumns;
    private List<PageState> pages = new ArrayList<PageState>();

    /**
     * Lays out the columns for widthDp and splits the lines into days. Collapsed, a day shows the
     * lines not yet past: today from the line covering now, nothing of a past day, every line of a
     * later day.
     */
    public void update(float widthDp, MOPredictionData prediction) {
        displayedColumns = new MOWeatherListDisplayedColumns(widthDp, isForecast());

        final List<PageState> previousPages = pages;
        pages = new ArrayList<PageState>();
        List<Observation> dayLines = null;
        for (Observation line : getLines(prediction)) {
            if (dayLines == null || !DateUtils2.isSameDay(dayLines.get(0).getDay(), line.getDay())) {
                if (dayLines != null) {
                    addPage(dayLines, previousPages);
                }
                dayLines = new ArrayList<Observation>();
            }
            dayLines.add(line);
        }
        if (dayLines != null) {
            addPage(dayLines, previousPages);
        }
    }

    /**
     * The lines listed, in time order.
     */
    protected List<Observation> getLines(MOPredictionData prediction) {
        return prediction.getForecasts();
    }

    /**
     * Whether the columns are those of the forecast or those of the observations.
     */
    protected boolean isForecast() {
        return true;
    }

    private void addPage(List<Observation> lines, List<PageState> previousPages) {
        final Calendar day = lines.get(0).getDay();
        final Calendar now = Calendar.getInstance();
        List<Observation> shownLines;
        if (DateUtils2.isToday(day)) {
            int current = 0;
            for (int i = 0; i < lines.size(); i++) {
                if (!lines.get(i).getDate().after(now)) {
                    current = i;
                }
            }
            shownLines = lines.subList(current, lines.size());
        } else if (day.before(now)) {
            shownLines = Collections.emptyList();
        } else {
            shownLines = lines;
        }

        final PageState page = new PageState(day, displayedColumns.getPageCount(), lines, shownLines);
        final PageState previous = findPage(previousPages, day);
        if (previous != null) {
            page.setExpanded(previous.isExpanded());
            if (previous.getSelectedPage() < page.getPageCount()) {
                page.setSelectedPage(previous.getSelectedPage());
            }
        }
        pages.add(page);
    }

    private static PageState findPage(List<PageState> pages, Calendar day) {
        for (PageState page : pages) {
            if (DateUtils2.isSameDay(page.getDate(), day)) {
                return page;
            }
        }
        return null;
    }

    /**
     * One page a day, in day order.
     */
    public final List<PageState> getPages() {
        return pages;
    }

    @Override
    public final PageState getPageState(Calendar day) {
        return findPage(pages, day);
    }

    @Override
    public final MOWeatherListDisplayedColumns getDisplayedColumns() {
        return displayedColumns;
    }
}
