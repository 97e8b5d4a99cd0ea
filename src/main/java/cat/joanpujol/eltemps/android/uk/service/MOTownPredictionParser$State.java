package cat.joanpujol.eltemps.android.uk.service;

/**
 * Town prediction parser states; ordinal order follows the declaration order.
 */
public enum MOTownPredictionParser$State {
    START, ROOT, PARAMS, OBSERVATIONS, LOCATION, DAY, DAYVALUES, NIGHTVALUES, TIMESTEPS, TIMESTEP, OBSERVATION;
}
