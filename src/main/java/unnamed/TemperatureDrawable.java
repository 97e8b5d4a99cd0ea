/*
 * Icon badge labelled with its value rounded to a whole number, e.g. 21.5 shows "22", at text size
 * 15; the Double is unboxed there, so it must not be null.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

final class TemperatureDrawable
        extends IconBadgeDrawable {
    private Double value;

    public TemperatureDrawable(final Resources resources, final Double value) {
        // Always draws resource R.drawable.gust_none, whatever the value.
        super(resources, BitmapFactory.decodeResource(resources, R.drawable.gust_none));
        this.value = value;
    }

    @Override
    protected final String formatValue() {
        return "" + Math.round(this.value);
    }

    @Override
    protected final int getTextSize() {
        return 15;
    }
}
