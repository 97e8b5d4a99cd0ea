package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animation of view properties, run by the platform's animators.
 */
public class ViewEvent {

    private final Animator animator;

    public ViewEvent(Animator animator) {
        this.animator = animator;
    }

    final Animator getAnimator() {
        return animator;
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    /**
     * The listener is told when the animation ends, also when it is cancelled
     */
    public final void addListener(final ViewListener listener) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onEvent(ViewEvent.this);
            }
        });
    }

    public final void start() {
        animator.start();
    }
}
