/*
 * ResolutionException whose flag is set to true at construction.
 */
package unnamed;

public final class AutoEnabledComponent extends ResolutionException {
    public AutoEnabledComponent(String pMessage) {
        super(pMessage);
        withFlag(true);
    }
}
