package unnamed;

import android.view.View;

/**
 * Animates properties of one view: say what to change and how long it takes, then start. For
 * example animate(view).alpha(0f).duration(1000L).listener(l).start() fades the view out in a second
 * and tells l when it is done.
 */
public final class ViewAnimations {

    private final View view;
    private float alpha;
    private long duration;
    private ViewListener listener;

    private ViewAnimations(View view) {
        this.view = view;
    }

    public static ViewAnimations animate(View view) {
        return new ViewAnimations(view);
    }

    /** The view's alpha goes from its present value to this one. */
    public final ViewAnimations alpha(float value) {
        alpha = value;
        return this;
    }

    /** Length of the animation in milliseconds. */
    public final ViewAnimations duration(long millis) {
        duration = millis;
        return this;
    }

    /** Told when the animation ends. */
    public final ViewAnimations listener(ViewListener listener) {
        this.listener = listener;
        return this;
    }

    public final void start() {
        ViewEvent animation = PropertyAnimators.ofFloat(view, "alpha", ViewProperties.getAlpha(view), alpha);
        animation.setDuration(duration);
        animation.addListener(listener);
        animation.start();
    }
}
