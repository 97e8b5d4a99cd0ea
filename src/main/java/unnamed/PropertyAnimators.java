package unnamed;

import android.animation.ObjectAnimator;

/**
 * Creates the animations of a property of a view
 */
public final class PropertyAnimators {

    private PropertyAnimators() {
    }

    /**
     * Animation of the float property (its setter's name without "set", e.g. "alpha" or
     * "rotationX") through the given values
     */
    public static ViewEvent ofFloat(Object target, String property, float... values) {
        return new ViewEvent(ObjectAnimator.ofFloat(target, property, values));
    }
}
