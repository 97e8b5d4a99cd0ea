/*
 * Holds an AnimatorSet inside a ViewEvent so that the animators of several ViewEvents start
 * together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

/**
 * Several view animations run together as one
 */
public final class AnimatorGroup extends ViewEvent {

    public AnimatorGroup() {
        super(new AnimatorSet());
    }

    /**
     * Each event's animator goes into the set in argument order; with no arguments, an empty array
     * is passed.
     */
    public final void playTogether(ViewEvent... viewEvents) {
        Animator[] animators = new Animator[viewEvents.length];
        for (int i = 0; i < viewEvents.length; i++) {
            animators[i] = viewEvents[i].getAnimator();
        }
        ((AnimatorSet) getAnimator()).playTogether(animators);
    }
}
