package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One period of a text forecast: its readable name and its titled paragraphs.
 */
public class PeriodForecast
{
    private String name;
    private List<DayText> days = new ArrayList<DayText>();

    public final void setName(String name)
    {
        this.name = name;
    }

    public final List<DayText> getDays()
    {
        return days;
    }

    @Override
    public String toString()
    {
        return "PeriodForecast [name=" + name + ", days=" + days.size() + "]";
    }
}
