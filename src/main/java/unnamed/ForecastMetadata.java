package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The metadata of one icon forecast model: its type, the dates of its run and its time steps.
 * finish() is called once everything is read; it makes one overlay per time step.
 */
public final class ForecastMetadata {

    private String modelType;
    private Calendar createdDate;
    private Calendar dataDate;
    private String dataDateText;
    private final List<TimeStep> timeSteps = new ArrayList<TimeStep>();
    private final List<TileTransform> overlays = new ArrayList<TileTransform>();

    public final void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public final void setCreatedDate(Calendar createdDate) {
        this.createdDate = createdDate;
    }

    public final void setDataDate(Calendar dataDate) {
        this.dataDate = dataDate;
    }

    /**
     * The run date as the server wrote it; tile requests give it back in that form.
     */
    public final void setDataDateText(String dataDateText) {
        this.dataDateText = dataDateText;
    }

    /**
     * The time steps; the list itself, so the parser adds to it.
     */
    public final List<TimeStep> getTimeSteps() {
        return timeSteps;
    }

    /**
     * Makes the overlays, one per time step in the order read.
     */
    public final void finish() {
        overlays.clear();
        for (TimeStep step : timeSteps) {
            overlays.add(new TileTransform(modelType, dataDateText, step));
        }
    }

    /**
     * The model type.
     */
    public final String getKey() {
        return modelType;
    }

    public final List<TileTransform> getOverlays() {
        return overlays;
    }

    @Override
    public final String toString() {
        return "ForecastMetadata [" + modelType + " run " + dataDateText + ", " + timeSteps.size() + " steps]";
    }
}
