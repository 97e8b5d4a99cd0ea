package unnamed;

/**
 * Listener of the end of a view animation. Subclasses override onEvent and call super first.
 */
public abstract class ViewListener {

    /**
     * Called when the animation has ended
     * @param viewEvent the animation
     */
    public void onEvent(ViewEvent viewEvent) {
    }
}
