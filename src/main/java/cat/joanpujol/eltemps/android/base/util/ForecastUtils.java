/*
 * Lists the nine moon phases in the order of the lunar cycle, from new through full to old, each
 * tied to the string id of its name.
 */
package cat.joanpujol.eltemps.android.base.util;

import cat.joanpujol.eltemps.android.base.StringIds;

/**
 * Holds the phases of the moon.
 */
public final class ForecastUtils {

    public enum MoonPhase {
        NEW (StringIds.moon_new),
        WAXINGCRESCENT (StringIds.moon_waxing_crescent),
        FIRSTQUARTER (StringIds.moon_first_quarter),
        WAXINGGIBBOUS (StringIds.moon_waxing_gibbous),
        FULL (StringIds.moon_full),
        WANINGGIBBOUS (StringIds.moon_waning_gibbous),
        LASTQUARTER (StringIds.moon_last_quarter),
        WANINGCRESCENT (StringIds.moon_waning_crescent),
        OLD (StringIds.moon_old);

        /**
         * Id from StringIds rather than the text itself.
         */
        private int nameResId;

        MoonPhase(int nameResId) {
            this.nameResId = nameResId;
        }

        /**
         * Callers turn this id into the shown name themselves.
         */
        public final int getNameResId() {
            return nameResId;
        }
    }
}
