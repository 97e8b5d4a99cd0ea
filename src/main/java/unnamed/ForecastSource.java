/*
 * Declares a source of forecast map tiles grouped by day index, with the whole list, a selected
 * index, an index of its own, highlighted pages, availability, offline and visibility flags and a
 * date.
 */
package unnamed;

import cat.joanpujol.eltemps.android.uk.map.Tile;

import java.util.Calendar;
import java.util.List;

public interface ForecastSource {

    void setAvailable(boolean available);

    /**
     * @param day day index
     * @param forecasts corresponding forecasts
     */
    void setDayForecasts(int day, List<Tile> forecasts);

    int getDayCount();

    List<Tile> getForecastsForDay(int day);

    List<Tile> getForecasts();

    boolean hasData();

    void setSelectedIndex(int item);

    int getSelectedIndex();

    int getIndex();

    boolean isHighlighted(int page);

    boolean isOffline();

    boolean isVisible();

    Calendar getDate();
}
