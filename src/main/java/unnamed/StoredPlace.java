package unnamed;

import cat.joanpujol.eltemps.android.base.store.forecast.Place;

/**
 * A place read from a row of the places database (mo_places). Besides the place itself it keeps
 * the row id and the keys of the three nearest observation sites.
 */
public class StoredPlace extends Place {

    /** _id of the row, used by the favourite marks of search suggestions */
    private Long rowId;

    private String observationKey;
    private String observationKey2;
    private String observationKey3;

    /**
     * @param rowId _id of the row
     * @param key placeKey of the place, that is its id
     * @param name name to display
     * @param type name of the place type (GLOBAL, SITE or TOWN), kept as the address
     */
    public StoredPlace(Long rowId, String key, String name, String type) {
        super(key, name, type);
        this.rowId = rowId;
    }

    public final Long getRowId() {
        return rowId;
    }

    public final String getObservationKey() {
        return observationKey;
    }

    public final void setObservationKey(String observationKey) {
        this.observationKey = observationKey;
    }

    public final String getObservationKey2() {
        return observationKey2;
    }

    public final void setObservationKey2(String observationKey2) {
        this.observationKey2 = observationKey2;
    }

    public final String getObservationKey3() {
        return observationKey3;
    }

    public final void setObservationKey3(String observationKey3) {
        this.observationKey3 = observationKey3;
    }
}
