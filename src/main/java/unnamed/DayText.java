package unnamed;

/**
 * A titled paragraph of a text forecast. The text may hold HTML markup.
 */
public class DayText
{
    private String title;
    private String text;

    public final String getTitle()
    {
        return title;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    public final String getText()
    {
        return text;
    }

    public final void setText(String text)
    {
        this.text = text;
    }
}
