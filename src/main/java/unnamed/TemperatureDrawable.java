package unnamed;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

final class TemperatureDrawable
        extends IconBadgeDrawable {
    private Double value;

    public TemperatureDrawable(final Resources resources, final Double value) {
        // Always draws resource 2130837994, whatever the value.
        super(resources, BitmapFactory.decodeResource(resources, 2130837994));
        this.value = value;
    }

    @Override
    protected final String formatValue() {
        // Rounded half up, so 21.5 shows "22".
        return "" + Math.round(this.value);
    }

    @Override
    protected final int getTextSize() {
        return 15;
    }
}
