package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

import java.util.Calendar;

/**
 * The forecast of one town at one time step of the icon map: the town and its weather values.
 */
public final class TownForecast {

    private Place town;
    private Calendar timeStep;
    private final Observation weather = new Observation();

    public final Place getTown() {
        return town;
    }

    public final void setPlace(Place town) {
        this.town = town;
    }

    public final void setTimeStep(Calendar timeStep) {
        this.timeStep = timeStep;
    }

    /**
     * The weather values; the object itself, so the parser fills it.
     */
    public final Observation getWeather() {
        return weather;
    }

    @Override
    public final String toString() {
        return "TownForecast [" + town + " " + (timeStep != null ? timeStep.getTime() : null) + "]";
    }
}
