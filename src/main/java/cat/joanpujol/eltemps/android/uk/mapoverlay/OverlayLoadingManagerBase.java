package cat.joanpujol.eltemps.android.uk.mapoverlay;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import cat.joanpujol.eltemps.android.uk.map.Tile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import roboguice.util.Ln;

import unnamed.BaseTileCache;
import unnamed.ForecastSource;

/**
 * This class does generic tiles download.
 * Tiles are stored in OverlayModel and indicated which day are selected or highlighted via OverlayController
 * This class does not do any UI job, it defines abstract methods that must be implemented with UI specific code
 */
public abstract class OverlayLoadingManagerBase<T> extends Handler {

    /**
     * Model, controller and connectivity manager are held weakly, so every get() below assumes
     * their owners are still alive while this handler runs.
     */
    private WeakReference<BaseTileCache<T>> overlayModel;
    private WeakReference<ForecastSource> overlayController;
    private WeakReference<ConnectivityManager> connectivityManager;
    /**
     * Overlays whose adjacent loading was put off because an animation step was pending;
     * loadPendingAdjacents retries them in the order they were added, and the same index can
     * appear more than once.
     */
    private LinkedList<Integer> pendingAdjacents = new LinkedList<>();

    /** index de l'overlay que s'està carregant */
    private int currentLoadingOverlay = -1;

    /** Direcció (forward o backward) en què es carreguen els overlays a partir de l'overlay seleccionat */
    private LoadingDirection loadingDirection = LoadingDirection.FORWARD;

    public OverlayLoadingManagerBase(WeakReference<BaseTileCache<T>> overlayModel,
                                     WeakReference<ForecastSource> overlayController,
                                     WeakReference<ConnectivityManager> connectivityManager) {
        this.overlayModel = overlayModel;
        this.overlayController = overlayController;
        this.connectivityManager = connectivityManager;
    }

    /**
     * Selecciona l'overlay que hi ha a la posició overlayNumber i carrega els adjacents si forceLoad és true,
     * o si les seves tiles ja estan carregades i encara no està destacat
     */
    protected final void loadNextOverlay(int overlayNumber, boolean forceLoad) {
        // Read before setSelectedIndex below, so it reflects the highlight state before this call.
        boolean nextOverlayAlreadySelected = overlayController.get().isHighlighted(overlayNumber);

        // carrega el nou overlay si:
        // -l'usuari ha seleccionat l'overlay (forceLoad)
        // -les tiles de l'overlay ja estan carregades i encara no està destacat
        if (forceLoad || (!nextOverlayAlreadySelected && isOverlayTilesLoaded(overlayNumber))) {
            // actualitza el seleccionat amb l'últim índex
            overlayController.get().setSelectedIndex(overlayNumber);

            loadAdjacentsOverlaysOfCurrentTile(overlayNumber);
        } else {
            // the overlay is already highlighted or its tiles are not loaded, so it is not loaded
            Ln.e("Don't try to load next overlay because loaded overlay %d was previously loaded", overlayNumber);
        }
    }

    /**
     * Comprova si els 3 overlays actuals tenen les tiles carregades correctament
     */
    protected final void checkTilesLoaded() {
        Ln.e("Checking if current tiles correctly loaded");
        // Checks the selected overlay, then the previous one, then the next. The first overlay
        // found not loaded gets a reload request, and the later checks are skipped.
        int selectedIndex = overlayController.get().getSelectedIndex();

        if (selectedIndex != -1) {
            List<Tile> forecasts = overlayController.get().getForecasts();

            if (forecasts != null && !forecasts.isEmpty()) {
                boolean tilesLoaded = verifyOverlayLoaded(selectedIndex);

                // The available flag depends only on the selected overlay, not on its neighbours.
                if (tilesLoaded) {
                    // the tiles of the selected overlay are correctly loaded, so disable the "available" flag
                    overlayController.get().setAvailable(false);
                }
                if (tilesLoaded && selectedIndex > 0) {
                    tilesLoaded = verifyOverlayLoaded(selectedIndex - 1);
                }
                if (tilesLoaded && (selectedIndex + 1) < overlayController.get().getDayCount()) {
                    tilesLoaded = verifyOverlayLoaded(selectedIndex + 1);
                }
            } else {
                Ln.e("S'ignora missatge CHECK_DATA_LOADED ja que no hi ha tiles actuals");
            }
        }

        // Always rescheduled, even with no selection or no forecasts, so the check repeats every
        // 3000 ms until clear() drops the messages and restarts it.
        scheduleTilesCheck();
    }

    protected final void onAdvanceAnimation() {
        Ln.d("MSG_ADVANCE_ANIMATION");

        // remove all pending MSG_ADVANCE_ANIMATION
        removeMessages(10003);

        // -1, or the index already selected, means there is nothing new to show, so the advance
        // message is re-posted after 1000 ms and polling goes on.
        int i = overlayController.get().getIndex();

        Ln.d("Next overlay in animation is %d. Current is %d", i, overlayController.get().getSelectedIndex());
        if (i != -1 && i != overlayController.get().getSelectedIndex()) {
            setAnimating(true);
            showOverlay(i);
        } else {
            // no hi ha overlays seleccionats encara, o no hem canviat de l'últim

            // programa el següent a 1 segon
            sendMessageDelayed(obtainMessage(10003), 1000);
        }
    }

    /**
     * Planifica la comprovació del estat de les tiles actuals
     */
    public final void scheduleTilesCheck() {
        // remove all MSG_CHECK_DATA_LOADED that maybe exists so only one is pending in the queue
        removeMessages(10005);
        sendMessageDelayed(obtainMessage(10005), 3000);
    }

    /**
     * Returns false and requests a reload, relative to the selected overlay, when the tiles are
     * missing.
     */
    private boolean verifyOverlayLoaded(int imageIndex) {
        boolean verified = true;
        if (!isOverlayTilesLoaded(imageIndex)) {
            // the tiles of the overlay are not loaded correctly, so load them again
            Ln.v("Model tiles for overlay " + imageIndex + " not correctly loaded, retrying");
            loadOverlayTiles(imageIndex, overlayController.get().getSelectedIndex());
            verified = false;
        }
        return verified;
    }

    /**
     * Loads the overlays adjacent to the given overlay if it is not blank. If an animation step is still pending
     * the overlay is queued in pendingAdjacents
     */
    public final void loadAdjacentsOverlaysOfCurrentTile(int currentLoadingOverlay) {
        Ln.d("startLoadingNextOverlayIfNeeded %d", currentLoadingOverlay);

        // Blank forecasts end the chain: neither the adjacent overlays nor the next overlay in the
        // loading direction are loaded.
        if (!overlayModel.get().isBlank(overlayController.get().getForecastsForDay(currentLoadingOverlay))) {
            if (!hasPendingAnimationStep()) {
                onTileLoaded(currentLoadingOverlay);
            } else {
                Ln.d("Adding adjacent pending of overlay %d because still not loaded current tiles", currentLoadingOverlay);
                pendingAdjacents.add(currentLoadingOverlay);
            }
        } else {
            Ln.e("All overlays of %s are blank", currentLoadingOverlay);
        }
    }

    /**
     * Torna a provar de carregar els adjacents dels overlays de la llista pendingAdjacents.
     * Els que encara no s'han pogut carregar es queden a la llista
     */
    public final void loadPendingAdjacents() {
        Ln.d("loadPendingAdjacents: " + pendingAdjacents);

        // Overlays that still cannot start loading are kept, in their original order.
        List<Integer> temporal = new ArrayList<>();
        for (Integer overlay : pendingAdjacents) {
            if (!onTileLoaded(overlay)) {
                temporal.add(overlay);
            }
        }

        pendingAdjacents.clear();

        // re-add the overlays that could not be loaded yet
        if (!temporal.isEmpty()) {
            pendingAdjacents.addAll(temporal);
        }
    }

    /**
     * Returns true if it started loading the adjacent overlays (the loaded overlay is the selected
     * one) or the next overlay in the loading direction (the loaded overlay is the one being
     * loaded and the network is usable). False keeps the overlay pending.
     */
    private boolean onTileLoaded(int loadedOverlayIndex) {
        Ln.d("loadAdjacentsOverlays of loaded tile %d. Current overlay is %d", loadedOverlayIndex, overlayController.get().getSelectedIndex());

        boolean loaded = false;

        // si l'ultima dada carregada es la seleccionada, carrega la següent i la anterior
        if (loadedOverlayIndex == overlayController.get().getSelectedIndex()) {
            loadAdjacentOverlays(loadedOverlayIndex);

            loaded = true;
        }

        // només carrega la següent si:
        // -el canal pot anar
        if (isNetworkUsable()) {
            // posa l'overlay inicial si encara no hi és
            if (currentLoadingOverlay == -1) {
                // On the first pass, loading in the direction starts from the selected overlay.
                currentLoadingOverlay = overlayController.get().getSelectedIndex();
            }

            // -si la última dada carregada és la anterior carregada
            if (loadedOverlayIndex == currentLoadingOverlay) {
                // carrega la següent dada en la direcció
                loadNextInDirection();

                loaded = true;
            }
        }

        Ln.d("loadAdjacentsOverlays of loaded tile %d: loaded=%b", loadedOverlayIndex, loaded);
        return loaded;
    }

    /**
     * Load selectedOverlay-1 and selectedOverlay+1 if needed
     */
    private void loadAdjacentOverlays(int selectedOverlay) {
        Ln.e("Loading adjacents overlays to overlay " + selectedOverlay);
        if (selectedOverlay > 0) {
            Ln.d("Loading previous adjacent overlay " + (selectedOverlay - 1));
            loadOverlayTiles(selectedOverlay - 1, selectedOverlay);
        }

        if ((selectedOverlay + 1) < overlayController.get().getDayCount()) {
            Ln.d("Loading next adjacent overlay " + (selectedOverlay + 1));
            loadOverlayTiles(selectedOverlay + 1, selectedOverlay);
        }
    }

    /**
     * Carrega el següent overlay en la direcció de càrrega
     */
    private void loadNextInDirection() {
        // The previous position becomes the relative index used to create forecasts for the new
        // overlay.
        int prev = currentLoadingOverlay;
        // -1 when no unloaded overlay remains on either side. The position then resets, so the
        // next pass starts again from the selected overlay.
        currentLoadingOverlay = nextOverlayIndex();

        if (currentLoadingOverlay != -1) {
            Ln.e("Starting to load tiles for overlayNumber " + currentLoadingOverlay);
            loadOverlayTiles(currentLoadingOverlay, prev);
        }
    }

    /**
     * Carrega en el model les tiles d'un overlay concret amb el seu servei
     */
    private void loadOverlayTiles(int overlayNumber, int relative) {
        List<Tile> forecastsDay = overlayController.get().getForecastsForDay(overlayNumber);

        // Forecasts are created only when missing and a relative overlay is known.
        if (forecastsDay == null && relative != -1) {
            forecastsDay = createOverlayTiles(overlayNumber, relative);
            overlayController.get().setDayForecasts(overlayNumber, forecastsDay);
        }

        // Only a load that returns one tile per forecast counts as complete. A complete overlay
        // becomes selected, the UI is notified, and the chain continues from it.
        List<T> tiles = overlayModel.get().loadTiles(forecastsDay, false, false, isCacheEnabled());

        // if all tiles has been loaded
        if (tiles.size() == forecastsDay.size()) {
            // updated controller information (selected overlay)
            overlayController.get().setSelectedIndex(overlayNumber);

            // notify UI that the selected overlay has been updated
            onOverlayComplete();

            loadAdjacentsOverlaysOfCurrentTile(overlayNumber);
        }
    }

    /**
     * Calcula el proper index en la diracció de càrrega. Si arriba a l'últim en FORWARD continua en BACKWARD i
     * si arriba al primer en BACKWARD continua en FORWARD
     */
    private int nextOverlayIndex() {
        // Example with 5 days, position 2, FORWARD, and 3 and 4 loaded: the forward search gives
        // -1, the direction flips to BACKWARD, and 1 is tried in the same call.
        int index = -1;

        if (loadingDirection == LoadingDirection.FORWARD) {
            // busca el següent índex cap endavant
            index = nextForwardIndex();

            if (index == -1) {
                // canvia de direcció si ja ha arribat a l'última
                loadingDirection = LoadingDirection.BACKWARD;
            }
        }

        if (index == -1 && loadingDirection == LoadingDirection.BACKWARD) {
            // busca el següent índex cap enrere
            index = nextBackwardIndex();

            if (index == -1) {
                // canvia de direcció si ja ha arribat a l'última
                loadingDirection = LoadingDirection.FORWARD;
            }
        }

        return index;
    }

    /**
     * Busca el primer index següent despres de 'currentLoadingOverlay' que no tinga les tiles carregades
     */
    private int nextForwardIndex() {
        // el primer no carregat
        int i = currentLoadingOverlay + 1;

        // salta els overlays que ja tenen les tiles carregades
        while (i < overlayController.get().getDayCount() && isOverlayTilesLoaded(i)) {
            i++;
        }

        // The loop stops at getDayCount at the latest, so equality means nothing ahead is
        // unloaded.
        if (i == overlayController.get().getDayCount()) {
            i = -1;
        }

        return i;
    }

    /**
     * Busca el primer index anterior abans de 'currentLoadingOverlay' que no tinga les tiles carregades
     */
    private int nextBackwardIndex() {
        // The loop stops at -1, so -1 means nothing behind is unloaded.
        int i = currentLoadingOverlay - 1;

        while (i >= 0 && isOverlayTilesLoaded(i)) {
            i--;
        }

        return i;
    }

    private boolean isNetworkUsable() {
        // Only the wifi network is queried.
        NetworkInfo activeNetwork = connectivityManager.get().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return !overlayController.get().isVisible() && (activeNetwork == null ? false : activeNetwork.isConnected());
    }

    /**
     * Indica si un overlay concret ja té les tiles carregades
     */
    private boolean isOverlayTilesLoaded(int imageIndex) {
        List<Tile> forecasts = overlayController.get().getForecastsForDay(imageIndex);
        // An overlay without forecasts counts as not loaded.
        return forecasts != null ? overlayModel.get().isLoaded(forecasts) : false;
    }

    /**
     * With no step pending, any queued advance message is replaced by a single one due in 1000 ms.
     * Otherwise it stays animating and posts nothing.
     */
    public final void advanceAnimation() {
        if (!hasPendingAnimationStep()) {
            // ensure that there are no MSG_ADVANCE_ANIMATION pending
            removeMessages(10003);

            // continue the animation
            sendMessageDelayed(obtainMessage(10003), 1000);

            setAnimating(false);
        } else {
            Ln.d("Post next animation step pending");
            setAnimating(true);
        }
    }

    public final void clear() {
        Ln.e("OverlayLoadingManager.clear()");

        overlayModel.get().clear();
        pendingAdjacents.clear();

        currentLoadingOverlay = -1;
        loadingDirection = LoadingDirection.FORWARD;

        // Must run before scheduleTilesCheck, or it would also remove the check just posted.
        removeCallbacksAndMessages(null);

        scheduleTilesCheck();
    }

    protected abstract void showOverlay(int overlayNumber);

    protected abstract void setAnimating(boolean animating);

    protected abstract boolean hasPendingAnimationStep();

    /**
     * relativeIndex is the overlay the new one is loaded next to; it is never -1 here.
     */
    protected abstract List<Tile> createOverlayTiles(int imageIndex, int relativeIndex);

    protected abstract void onOverlayComplete();

    /**
     * Passed as the last loadTiles argument on every overlay load.
     */
    protected abstract boolean isCacheEnabled();
}
