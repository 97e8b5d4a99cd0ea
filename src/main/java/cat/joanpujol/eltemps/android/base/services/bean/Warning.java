/*
 * Lists the kinds of weather warning and their severity levels; each severity carries the colour
 * int of the text drawn on it.
 */
package cat.joanpujol.eltemps.android.base.services.bean;

import android.graphics.Color;

/**
 * Holds the type and the severity of a weather warning.
 */
public final class Warning {

    public enum Type {
        RAIN,
        WIND,
        SNOW,
        ICE,
        FOG
    }

    public enum Severity {
        GREEN (Color.WHITE),
        YELLOW (Color.BLACK),
        AMBER (Color.WHITE),
        RED (Color.WHITE);

        /**
         * An android.graphics.Color value; only YELLOW uses black, every other level uses white.
         */
        private int textColor;

        Severity(int textColor) {
            this.textColor = textColor;
        }

        public final int getTextColor() {
            return textColor;
        }
    }
}
