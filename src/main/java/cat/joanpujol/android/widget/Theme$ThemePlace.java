package cat.joanpujol.android.widget;

/**
 * Place a theme is read from. Reordering the constants changes their ordinal() values.
 */
public enum Theme$ThemePlace
{
	SD,
	ASSETS,
	RESOURCES
}
