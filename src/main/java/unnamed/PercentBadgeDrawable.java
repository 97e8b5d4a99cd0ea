/*
 * Badge labelled with a rounded percentage, e.g. 42.6 shows "43%", coloured by
 * ValueStyles.getPercentColor and sized 35 times the inherited density.
 */
package unnamed;

import android.content.res.Resources;

final class PercentBadgeDrawable
        extends BadgeDrawable {
    private double percent;

    public PercentBadgeDrawable(final Resources resources, final double percent) {
        super(resources);
        this.percent = percent;
        setCornerRadius(4.0f);
        final int width = (int)(density * 35.0f);
        final int height = (int)(density * 35.0f);
        setSize(width, height);
        // The colour is fixed here from the percent, while the label is computed later from the
        // same stored value.
        setColor(ValueStyles.getPercentColor(percent, getResources()));
    }

    @Override
    protected final String getLabel() {
        return Math.round(this.percent) + "%";
    }

    @Override
    protected final int getTextSize() {
        return 15;
    }
}
