/*
 * Two directions in which overlays load outward from the selected one.
 */
package cat.joanpujol.eltemps.android.uk.mapoverlay;

enum LoadingDirection {
    FORWARD, BACKWARD
}
