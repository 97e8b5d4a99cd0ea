package cat.joanpujol.eltemps.android.uk.fragments.prediction.model;

import cat.joanpujol.eltemps.android.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferencesHelper;

/**
 * Splits the enabled columns into pages of a given width in dp. Every page starts with HOUR, and
 * the other columns keep their enum order.
 */
public final class MOWeatherListDisplayedColumns {

    private static final float RIGHT_MARGIN = 30.0f;

    private List<Page> pages = new ArrayList<Page>();

    // these attributes are only used during the creation of the instance, they are not used in getters
    // so I declared them as normal attributes
    private Page currentPage;
    private int currentPageIndex = 0;
    private float usedWidth = 0f;

    /**
     * The layout is computed once here, so later changes to the width or the preferences need a
     * new instance.
     */
    public MOWeatherListDisplayedColumns(float widthInDp, boolean isForecast) {
        layoutColumns(widthInDp, isForecast);
    }

    public final int getPageCount() {
        return pages.size();
    }

    public final Page getPage(int pageNumber) {
        return pages.get(pageNumber);
    }

    private void layoutColumns(float widthInDp, boolean isForecast) {
        // This always creates page 0, so the pages list is never empty and the last-page lookups
        // below can't fail.
        startNewPage();
        for (Column column : Column.values()) {
            if (column == Column.HOUR) {
                continue; // we don't process the hour column because it is always displayed and we place it manually
            }

            if (isColumnDisplayed(column, isForecast)) {
                // Does nothing unless currentPageIndex has moved past the last page, so a page is
                // only created on demand.
                startNewPage();

                // if there is enough space to add this column to the current page ...
                if (usedWidth + column.getSize() + RIGHT_MARGIN <= widthInDp) {
                    // A column fits only if it still leaves RIGHT_MARGIN (30 dp) unused on the
                    // page.
                    currentPage.getColumns().add(column);
                    usedWidth += column.getSize();
                } else { // not enough space for column in current page, advance to next page
                    // Example at 320 dp with all forecast columns shown: HOUR 38 + WEATHER 48.5 +
                    // four 42.5 columns reach 256.5. WIND_GUST would need 256.5 + 42.5 + 30 = 329
                    // > 320, so it opens page 2, and page 1 keeps 320 - 256.5 - 30 = 33.5 free.
                    currentPage.setFreeSpace(widthInDp - usedWidth - RIGHT_MARGIN);
                    // The index must advance before startNewPage, otherwise no page is created.
                    // startNewPage also resets usedWidth to the HOUR size. A column wider than a
                    // whole page is still placed, so free space can go negative.
                    currentPageIndex++;
                    startNewPage();
                    currentPage.getColumns().add(column);
                    usedWidth += column.getSize();
                }
            }
        }

        // The last page never reaches the else branch, so its free space is set here.
        pages.get(pages.size()-1).setFreeSpace(widthInDp - usedWidth - RIGHT_MARGIN);

        // if there is more than one page ...
        if (pages.size() > 1) {
            // if last page has only two columns and there is enough space to add second column to previous page ...
            Page lastPage = pages.get(pages.size()-1);
            // Two columns means HOUR plus a single data column. It moves back only if it fits in
            // the previous page's free space, which already excludes the margin.
            if (lastPage.getColumns().size() == 2) {
                Page previousLastPage = pages.get(pages.size()-2);
                if (previousLastPage.getFreeSpace() >= lastPage.getColumns().get(1).getSize()) {
                    previousLastPage.getColumns().add(lastPage.getColumns().get(1));
                    // The margin is added back, as in the single-page case below.
                    previousLastPage.setFreeSpace(previousLastPage.getFreeSpace() -
                            lastPage.getColumns().get(1).getSize() + RIGHT_MARGIN);

                    pages.remove(lastPage);
                }
            }

            // Only the first two pages are given a button here.
            pages.get(0).setAdvanceButton(Page.AdvanceButton.NEXT);
            pages.get(1).setAdvanceButton(Page.AdvanceButton.PREVIOUS);
        } else if (pages.size() == 1) {
            // A single page reserves no right margin, so the margin joins its free space.
            pages.get(0).setFreeSpace(pages.get(0).getFreeSpace() + RIGHT_MARGIN);
            pages.get(0).setAdvanceButton(Page.AdvanceButton.NONE);
        }
    }

    private void startNewPage() {
        if (pages.size() <= currentPageIndex) {
            currentPage = new Page();
            currentPage.getColumns().add(Column.HOUR);

            usedWidth = Column.HOUR.getSize();

            pages.add(currentPage);
        }
    }

    /**
     * A column without a preference key is always shown where it is available. A key that was
     * never stored counts as true.
     */
    private boolean isColumnDisplayed(Column column, boolean isForecast) {
        if (isForecast) {
            // if column available in forecast and ...
            return column.isInForecast() &&

                    // it doesn't have a preference for forecast or it has and is true
                    (column.getPreferenceForecast() == null
                            || PreferencesHelper.getPreferenceBoolean(column.getPreferenceForecast(), true, BaseApplication.getInstance()));

        } else { // is for observations
            // if column available in observations and ...
            return column.isInObservations() &&

                    // it doesn't have a preference for observations or it has and is true
                    (column.getPreferenceObservations() == null
                            || PreferencesHelper.getPreferenceBoolean(column.getPreferenceObservations(), true, BaseApplication.getInstance()));
        }
    }

    /**
     * Arguments are the width in dp, the two header lines, whether the column exists in forecasts
     * and in observations, and then the preference key for each. A null line or key means there is
     * none.
     */
    public enum Column {
        // WARNING!!!
        // Order is very important because it is the order in screen

        HOUR(38, null, null, true, true, null, null),
        WEATHER(48.5f, null, null, true, true, "MS_FORECAST_SHOW_WEATHER", "MS_OBSERVATION_SHOW_WEATHER"),
        TEMPERATURE(42.5f, "Temp.", "(ºC)", true, true, "MS_FORECAST_SHOW_TEMPERATURE", "MS_OBSERVATION_SHOW_TEMPERATURE"),
        FEELS_LIKE(42.5f, "Feels like", "(ºC)", true, false, "MS_FORECAST_SHOW_FEELS_LIKE_TEMPERATURE", null),
        RAIN_PROBABILITY(42.5f, "Rain", "Prob.", true, false, "MS_FORECAST_SHOW_PRECIPITATION_PROBABILITY", null),
        WIND(42.5f, "Wind", "(mph)", true, true, "MS_FORECAST_SHOW_WIND", "MS_OBSERVATION_SHOW_WIND"),
        WIND_GUST(42.5f, "W. Gust", "(mph)", true, false, "MS_FORECAST_SHOW_WIND_GUST", null),
        PRESSURE(42.5f, "Pressure", "(hPa)", true, true, "MS_FORECAST_SHOW_PRESSURE", "MS_OBSERVATION_SHOW_PRESSURE"),
        HUMIDITY(42.5f, "Humidity", null, true, true, "MS_FORECAST_SHOW_HUMIDITY", "MS_OBSERVATION_SHOW_HUMIDITY"),
        VISIBILITY(42.5f, "Visibility", null, true, true, "MS_FORECAST_SHOW_VISIBILITY", "MS_OBSERVATION_SHOW_VISIBILITY"),
        UV_INDEX(42.5f, "UV index", null, true, false, "MS_FORECAST_SHOW_UV", null);

        private float size;
        private String firstLine;
        private String secondLine;
        private boolean inForecast;
        private boolean inObservations;
        private String preferenceForecast;
        private String preferenceObservations;

        private Column(float size, String firstLine, String secondLine, boolean inForecast, boolean inObservations, String preferenceForecast, String preferenceObservations) {
            this.size = size;
            this.firstLine = firstLine;
            this.secondLine = secondLine;
            this.inForecast = inForecast;
            this.inObservations = inObservations;
            this.preferenceForecast = preferenceForecast;
            this.preferenceObservations = preferenceObservations;
        }

        public final float getSize() {
            return size;
        }

        public final String getFirstLine() {
            return firstLine;
        }

        public final String getSecondLine() {
            return secondLine;
        }

        public final boolean isInForecast() {
            return inForecast;
        }

        public final boolean isInObservations() {
            return inObservations;
        }

        public final String getPreferenceForecast() {
            return preferenceForecast;
        }

        public final String getPreferenceObservations()
        {
            return preferenceObservations;
        }
    }

    public static final class Page {

        private List<Column> columns = new ArrayList<Column>();
        private float freeSpace = 0f;
        private AdvanceButton advanceButton;

        public final List<Column> getColumns() {
            return columns;
        }

        public final float getFreeSpace() {
            return freeSpace;
        }

        public final void setFreeSpace(float freeSpace) {
            this.freeSpace = freeSpace;
        }

        public final AdvanceButton getAdvanceButton() {
            return advanceButton;
        }

        public final void setAdvanceButton(AdvanceButton advanceButton) {
            this.advanceButton = advanceButton;
        }

        public final float getColumnSpacing() {
            float columnSpacing = 0f;

            if (columns.size() > 1) {
                // Free space is split over columns + 1 gaps, so 33.5 dp over 6 columns gives about
                // 4.8 dp. A single column gets 0, and negative free space gives negative spacing.
                columnSpacing = freeSpace / (columns.size() + 1);

                // to limit the maximum spacing, otherwise it would be too much
                if (columnSpacing > 20f) {
                    columnSpacing = 20f;
                }
            }

            return columnSpacing;
        }

        public enum AdvanceButton {
            NEXT, PREVIOUS, BOTH, NONE
        }
    }
}
