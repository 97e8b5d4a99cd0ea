/*
 * A menu entry that holds either literal text or a string resource id, plus an optional icon
 * resource id and option id; resolveText turns it into display text using a Context.
 */
package unnamed;

import android.content.Context;

public final class MenuItem2
{

    /**
     * The value -1 means there is no resource id, and the String constructor leaves it at that.
     */
    private Integer textResId;
    private String text;
    private Integer iconResId;
    private Integer optionId;

    private MenuItem2(int textResId, Integer iconResId)
    {
        this.textResId = Integer.valueOf(-1);
        this.iconResId = Integer.valueOf(-1);
        this.textResId = Integer.valueOf(textResId);
        this.iconResId = iconResId;
        optionId = null;
    }

    public MenuItem2(String text, Integer iconResId, Integer optionId)
    {
        textResId = Integer.valueOf(-1);
        this.iconResId = Integer.valueOf(-1);
        this.text = text;
        this.iconResId = iconResId;
        this.optionId = optionId;
    }

    public MenuItem2(int textResId, Integer iconResId, byte byte0)
    {
        this(textResId, iconResId);
    }

    public MenuItem2(String text)
    {
        this(text, null, null);
    }

    /**
     * Null for items built with the single-String constructor.
     */
    public final Integer getIconResId()
    {
        return iconResId;
    }

    public final Integer getOptionId()
    {
        return optionId;
    }

    public final String resolveText(Context context)
    {
        // Literal text wins over a resource id, and with neither the result is null.
        if(text != null)
            return text;
        if(textResId.intValue() != -1)
            return context.getString(textResId.intValue());
        else
            return null;
    }
}
