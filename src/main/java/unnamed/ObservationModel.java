package unnamed;

import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;

import java.util.List;

/**
 * Model of the list of observations: the lines are the observations, the columns those of the
 * observations.
 */
public class ObservationModel extends SummaryModel {

    @Override
    protected List<Observation> getLines(MOPredictionData prediction) {
        return prediction.getObservations();
    }

    @Override
    protected boolean isForecast() {
        return false;
    }
}
