package unnamed;

/**
 * State of the forecast page kept by the state fragment: which of the next hours and next days
 * panels is open. At most one is, or none.
 */
public class ForecastModel {

    private boolean nextHoursSelected;
    private boolean nextDaysSelected;

    public final boolean isNextHoursSelected() {
        return nextHoursSelected;
    }

    public final void setNextHoursSelected(boolean nextHoursSelected) {
        this.nextHoursSelected = nextHoursSelected;
    }

    public final boolean isNextDaysSelected() {
        return nextDaysSelected;
    }

    public final void setNextDaysSelected(boolean nextDaysSelected) {
        this.nextDaysSelected = nextDaysSelected;
    }
}
