package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

/**
 * Colours of the icon map's value badges.
 */
final class ValueStyles {

    private ValueStyles() {
    }

    /**
     * Colour of a temperature (deg C): blues below freezing, greens and yellows when mild, oranges
     * and reds when warm.
     */
    static int getValueColor(double temperature, Resources resources) {
        if (temperature < -5) {
            return Color.rgb(0x30, 0x40, 0xc0);
        } else if (temperature < 0) {
            return Color.rgb(0x50, 0x80, 0xe0);
        } else if (temperature < 5) {
            return Color.rgb(0x80, 0xc0, 0xf0);
        } else if (temperature < 10) {
            return Color.rgb(0x90, 0xd0, 0x70);
        } else if (temperature < 15) {
            return Color.rgb(0xe0, 0xe0, 0x50);
        } else if (temperature < 20) {
            return Color.rgb(0xf8, 0xb0, 0x30);
        } else if (temperature < 25) {
            return Color.rgb(0xf0, 0x70, 0x20);
        }
        return Color.rgb(0xd0, 0x20, 0x20);
    }

    /**
     * Colour of a probability (0 to 100 %): the likelier, the deeper the blue.
     */
    static int getPercentColor(double percent, Resources resources) {
        if (percent < 20) {
            return Color.rgb(0xc8, 0xe0, 0xf8);
        } else if (percent < 40) {
            return Color.rgb(0x90, 0xc0, 0xf0);
        } else if (percent < 60) {
            return Color.rgb(0x50, 0x98, 0xe0);
        } else if (percent < 80) {
            return Color.rgb(0x20, 0x68, 0xc8);
        }
        return Color.rgb(0x10, 0x40, 0x98);
    }
}
