package cat.joanpujol.eltemps.android.uk.service;

/**
 * Layer parser states; ordinal order follows the declaration order.
 */
public enum MOLayerParser2$State {
    START, LAYERS, LAYER, SERVICE, TIMESTEPS, TIMES
}
