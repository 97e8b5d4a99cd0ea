/*
 * Wraps a collection of weather warnings with a provisional flag, which the constructor always
 * sets to false.
 */
package unnamed;

import java.util.Collection;

public final class WarningsHolder {
    
    /**
     * Handled warnings.
     */
    private Collection<WeatherWarnings> warnings;

    private boolean provisional;

    public WarningsHolder(final Collection<WeatherWarnings> newWarnings) {
        this.warnings = newWarnings;
        this.provisional = false;
    }
}
