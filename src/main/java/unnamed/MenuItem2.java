package unnamed;

import android.content.Context;

/**
 * Menu entry holding either literal text or a string resource id. The literal text wins when both
 * are present.
 */
public final class MenuItem2
{

    private Integer textResId;
    private String text;
    private Integer iconResId;
    private Integer extraResId;

    private MenuItem2(int i, Integer integer)
    {
        textResId = Integer.valueOf(-1);
        iconResId = Integer.valueOf(-1);
        textResId = Integer.valueOf(i);
        iconResId = integer;
        extraResId = null;
    }

    public MenuItem2(String s, Integer integer, Integer integer1)
    {
        textResId = Integer.valueOf(-1);
        iconResId = Integer.valueOf(-1);
        text = s;
        iconResId = integer;
        extraResId = integer1;
    }

    public MenuItem2(int i, Integer integer, byte byte0)
    {
        this(i, integer);
    }

    public MenuItem2(String s)
    {
        this(s, null, null);
    }

    /**
     * Null for items made with the single-argument String constructor.
     */
    public final Integer getIconResId()
    {
        return iconResId;
    }

    public final Integer getExtraResId()
    {
        return extraResId;
    }

    /**
     * Returns null when no text was given and textResId is still -1.
     */
    public final String resolveText(Context context)
    {
        if(text != null)
            return text;
        if(textResId.intValue() != -1)
            return context.getString(textResId.intValue());
        else
            return null;
    }
}
