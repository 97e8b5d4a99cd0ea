package unnamed;

import android.content.res.Resources;

final class OutlinedBadgeDrawable
        extends BadgeDrawable {
    private double value;

    public OutlinedBadgeDrawable(final Resources resources, final double value) {
        super(resources);
        this.value = value;
        setCornerRadius(4.0f);
        // 35 x 35 scaled by density, the same size as the percent badge.
        final int width = (int)(density * 35.0f);
        final int height = (int)(density * 35.0f);
        setSize(width, height);
        // A stroke 3 wide in -16777216, which is 0xFF000000, the same colour getTextColor returns.
        setStroke(3, -16777216);
        setColor(ValueStyles.getValueColor(value, getResources()));
    }

    @Override
    protected final String getLabel() {
        // Rounds half up, so 17.5 shows "18" and -2.5 shows "-2".
        return "" + Math.round(value);
    }

    @Override
    protected final int getTextSize() {
        return 17;
    }

    @Override
    protected final int getTextColor() {
        return 0xFF000000;
    }

    @Override
    protected final float getTextOffset() {
        return -2.0f;
    }
}
