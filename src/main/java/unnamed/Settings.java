package unnamed;

import java.math.BigDecimal;

/**
 * A position, latitude and longitude in degrees, for the sun calculations. It is a map key, so
 * two positions written the same are equal.
 */
public final class Settings {

    private final BigDecimal latitude;
    private final BigDecimal longitude;

    public Settings(String latitude, String longitude) {
        this.latitude = new BigDecimal(latitude);
        this.longitude = new BigDecimal(longitude);
    }

    public final BigDecimal getLatitude() {
        return latitude;
    }

    public final BigDecimal getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Settings)) {
            return false;
        }
        Settings position = (Settings) other;
        return latitude.equals(position.latitude) && longitude.equals(position.longitude);
    }

    @Override
    public int hashCode() {
        return 31 * latitude.hashCode() + longitude.hashCode();
    }

    @Override
    public String toString() {
        return "Settings [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
