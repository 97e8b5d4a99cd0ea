/*
 * Holds a weather type and an availability flag, which are set only in the constructors; the
 * no-argument constructor gives GOOD and available.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.services.bean.WeatherType;

public final class WeatherCondition {
    private WeatherType type;
    private boolean available;

    public WeatherCondition(WeatherType type, boolean avail) {
        this.type = type;
        available = avail;
    }

    public WeatherCondition() {
        type = WeatherType.GOOD;
        available = true;
    }

    public final WeatherType getType() {
        // A null type reads as GOOD here, but equals and hashCode use the raw field, so a null
        // type and GOOD differ there.
        return type != null ? type : WeatherType.GOOD;
    }

    public final Boolean getAvailable() {
        return Boolean.valueOf(available);
    }

    @Override
    public final int hashCode() {
        int result;
        int i;
        if (available)
            i = 1231;
        else
            i = 1237;
        // Uses 1231 for true and 1237 for false, as Boolean.hashCode does; an available condition
        // with a null type gives (31 + 1231) * 31 = 39122.
        result = (31 + i) * 31;
        if (type == null)
            i = 0;
        else
            i = type.hashCode();
        return i + result;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean flag;
        flag = true;
        if (this == obj)
            return flag;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        WeatherCondition other = (WeatherCondition) obj;
        if (available != other.available)
            return false;
        // Compares the types by reference.
        if (type != other.type)
            return false;
        return flag;
    }

}
