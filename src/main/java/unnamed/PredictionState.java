package unnamed;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Text forecast of a region, split in periods ("day1to2", "day3to5", "day6to15", "day16to30").
 * PeriodParser builds it.
 */
public class PredictionState
{
    /**
     * When the text was fetched from the server.
     */
    private Calendar date;
    private String title;
    /**
     * Periods by their id, in document order.
     */
    private Map<String, PeriodForecast> periods = new LinkedHashMap<String, PeriodForecast>();

    public final Calendar getDate()
    {
        return date;
    }

    public final void setDate(Calendar date)
    {
        this.date = date;
    }

    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * The period with this id, or null when the text has none.
     */
    public final PeriodForecast getPeriod(String periodId)
    {
        return periods.get(periodId);
    }

    public final void addPeriod(String periodId, PeriodForecast period)
    {
        periods.put(periodId, period);
    }

    @Override
    public String toString()
    {
        return "PredictionState [title=" + title + ", periods=" + periods.keySet() + "]";
    }
}
