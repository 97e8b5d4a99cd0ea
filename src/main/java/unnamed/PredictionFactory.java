package unnamed;

import cat.joanpujol.eltemps.android.uk.map.MOPredictionData;
import cat.joanpujol.eltemps.android.uk.map.PlaceRepository;

import com.google.inject.Inject;

/**
 * Builds the observation side of a town prediction: the latest observations of the town's
 * nearest observation sites, and the town's position. TownPredictionLoadTask merges it into the
 * forecast.
 */
public class PredictionFactory {

    @Inject
    private ObservationProvider observationProvider;
    @Inject
    private PlaceRepository placeRepository;

    /**
     * @param code key of the town in the places database
     */
    public MOPredictionData create(String code, Double latitude, Double longitude) {
        final StoredPlace town = placeRepository.getPlace(code);
        if (town == null) {
            throw new ServiceException("No place with key " + code);
        }
        final MOPredictionData prediction = new MOPredictionData();
        prediction.setPlaceKey(code);
        prediction.setLocation(latitude, longitude);
        prediction.setObservation(observationProvider.getObservation(town.getObservationKey(), town.getObservationKey2(), town.getObservationKey3()));
        return prediction;
    }
}
