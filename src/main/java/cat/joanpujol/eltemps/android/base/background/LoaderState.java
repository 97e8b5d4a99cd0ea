/*
 * Mutable set of flags for a loader's lifecycle. started, finished and destroyed only move one
 * way: their mark methods set them to true, and nothing in this class clears them. paused,
 * stopRequested and loading can be switched either way through their setters.
 */
package cat.joanpujol.eltemps.android.base.background;

/**
 * State in which a loader can be.
 */
final class LoaderState {
    private boolean started;
    private boolean finished;
    private boolean paused;
    private boolean stopRequested;
    private boolean destroyed;
    private boolean loading;

    public boolean isStarted() {
        return started;
    }

    public void markStarted() {
        this.started = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public void markFinished() {
        this.finished = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Private, so callers can see a stop request only through isStoppedOrDestroyed.
     */
    private boolean isStopRequested() {
        return stopRequested;
    }

    public void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }

    private boolean isDestroyed() {
        return destroyed;
    }

    public void markDestroyed() {
        this.destroyed = true;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Return true if stop requested or destroyed */
    public boolean isStoppedOrDestroyed() {
        return isStopRequested() || isDestroyed();
    }
}
