/*
 * Carries the previous and the new LoadingResult of one change. Only the new value has a getter;
 * the old one appears only in toString.
 */
package unnamed;

import cat.joanpujol.eltemps.android.base.loadtask.LoadingResult;

/**
 *  Event launched when the loading result changes
 *
 */
public final class LoadingResultChangedEvent {

    private LoadingResult newValue;

    private LoadingResult oldValue;

    /**
     * Either value may be null; toString then prints null in its place.
     */
    public LoadingResultChangedEvent(LoadingResult pOldValue, LoadingResult pNewValue) {

        oldValue = pOldValue;
        newValue = pNewValue;
    }

    public final LoadingResult getNewValue() {
        return newValue;
    }

    @Override
    public final String toString() {
        return "LoadingResultChangedEvent [oldValue=" + oldValue + ", newValue=" + newValue
            + "]";
    }
}
