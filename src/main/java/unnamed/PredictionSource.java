package unnamed;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.model.MOWeatherListDisplayedColumns;

import java.util.Calendar;

/**
 * What the list adapters of a prediction read: the page of each day and the columns shown.
 */
public interface PredictionSource {

    /**
     * The page of the day, or null when there is none.
     */
    PageState getPageState(Calendar day);

    MOWeatherListDisplayedColumns getDisplayedColumns();
}
