package unnamed;

import java.util.Calendar;

/**
 * One time step of an icon forecast model: its time and the text the server gave for it, which
 * the server expects back in the tile requests of that step.
 */
public final class TimeStep {

    private final Calendar time;
    private final String text;

    public TimeStep(Calendar time, String text) {
        this.time = time;
        this.text = text;
    }

    public final Calendar getTime() {
        return time;
    }

    public final String getText() {
        return text;
    }

    @Override
    public final String toString() {
        return "TimeStep [" + text + "]";
    }
}
