/*
 * Icon badge for wind: the bitmap comes from the direction, the label is the wind value rounded to
 * a whole number, drawn at text size 15 with a text offset of -2.5.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWindDirection;

final class WindDrawable
        extends IconBadgeDrawable {
    private MOTownWindDirection direction;
    private Double value;

    public WindDrawable(final Resources resources, final Double value, final MOTownWindDirection direction) {
        // A null direction falls back to resource R.drawable.wind_none; any direction supplies its own
        // resource.
        super(resources, BitmapFactory.decodeResource(resources, (direction != null) ? direction.getResource() : R.drawable.wind_none));
        this.value = value;
        this.direction = direction;
    }

    @Override
    protected final String formatValue() {
        // The Double is unboxed, so it must not be null; e.g. 12.4 shows "12".
        return "" + Math.round(this.value);
    }

    @Override
    protected final int getTextSize() {
        return 15;
    }

    @Override
    protected final float getTextOffset() {
        return -2.5f;
    }
}
