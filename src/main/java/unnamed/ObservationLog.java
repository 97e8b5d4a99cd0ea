package unnamed;

import roboguice.util.Ln;

/**
 * Debug trace of the prediction lines a parser builds.
 */
public final class ObservationLog {

    private ObservationLog() {
    }

    public static void log(Observation observation) {
        Ln.v("Prediction line %s", observation);
    }
}
