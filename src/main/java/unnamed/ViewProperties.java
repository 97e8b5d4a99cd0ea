/*
 * Static pass-throughs to a view's own alpha and X-rotation getters and setters. ViewAnimations
 * reads the starting alpha through getAlpha before animating the view to the target alpha.
 */
package unnamed;

import android.view.View;

/**
 * The animated properties of a view
 */
public final class ViewProperties {

    private ViewProperties() {
    }

    public static float getAlpha(View view) {
        return view.getAlpha();
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static float getRotationX(View view) {
        return view.getRotationX();
    }

    public static void setRotationX(View view, float rotationX) {
        view.setRotationX(rotationX);
    }
}
