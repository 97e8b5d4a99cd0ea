/**
 * Stand-in for the support library's MotionEventCompat implementation interface (package-private
 * in the served support-v4 r7, which also lacks getPointerCount), implemented by
 * MotionEventCompatBaseImpl.
 */
package unnamed;

import android.view.MotionEvent;

interface MotionEventVersionImpl {
    int findPointerIndex(MotionEvent event, int pointerId);

    int getPointerId(MotionEvent event, int pointerIndex);

    float getX(MotionEvent event, int pointerIndex);

    float getY(MotionEvent event, int pointerIndex);

    int getPointerCount(MotionEvent event);
}
