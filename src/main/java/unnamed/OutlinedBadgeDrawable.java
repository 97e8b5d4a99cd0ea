/*
 * Badge with a value rounded to a whole number, filled with ValueStyles' colour for that value and
 * outlined in black, at text size 17.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

final class OutlinedBadgeDrawable
        extends BadgeDrawable {
    private double value;

    public OutlinedBadgeDrawable(final Resources resources, final double value) {
        super(resources);
        this.value = value;
        setCornerRadius(4.0f);
        // 35 times the inherited density, cut to int, e.g. density 1.5 gives 52.
        final int width = (int)(density * 35.0f);
        final int height = (int)(density * 35.0f);
        setSize(width, height);
        // A stroke 3 wide in the same colour getTextColor returns.
        setStroke(3, Color.BLACK);
        setColor(ValueStyles.getValueColor(value, getResources()));
    }

    @Override
    protected final String getLabel() {
        // Math.round rounds halves up, e.g. 2.5 shows "3" and -2.5 shows "-2".
        return "" + Math.round(value);
    }

    @Override
    protected final int getTextSize() {
        return 17;
    }

    @Override
    protected final int getTextColor() {
        return Color.BLACK;
    }

    @Override
    protected final float getTextOffset() {
        return -2.0f;
    }
}
