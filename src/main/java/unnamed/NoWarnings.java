/*
 * Stands for the absence of weather warnings. The overridden addWarning, setPlace and markMerged
 * each throw UnsupportedOperationException, so this instance cannot be given warnings or a place,
 * and toString reports NO_WARNINGS.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

final class NoWarnings extends WeatherWarnings
{
    @Override
    public final void addWarning(final WeatherWarning argWeatherWarning)
    {
        throw new UnsupportedOperationException("addWarning not supported to NO_WARNINGS");
    }

    @Override
    public final void setPlace(final Place argPlace)
    {
        throw new UnsupportedOperationException("setPlace not supported to NO_WARNINGS");
    }

    @Override
    public final void markMerged()
    {
        throw new UnsupportedOperationException("setGlobalMergedWarnings not supported to NO_WARNINGS");
    }

    @Override
    public final String toString()
    {
        return "NO_WARNINGS";
    }
}
