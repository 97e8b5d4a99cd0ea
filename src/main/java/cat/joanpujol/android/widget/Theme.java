package cat.joanpujol.android.widget;

/**
 * Holds the place a theme is read from.
 */
public final class Theme {

    /**
     * Place a theme is read from. Reordering the constants changes their ordinal() values.
     */
    public enum ThemePlace
    {
        SD,
        ASSETS,
        RESOURCES
    }
}
