/*
 * Implements the MotionEventVersionImpl calls for exactly one pointer. Index 0 maps to id 0 and
 * back, the lookups return -1 for any other index or id, and the coordinate reads reject any
 * nonzero index.
 */
package unnamed;

import android.view.MotionEvent;

final class MotionEventCompatBaseImpl implements MotionEventVersionImpl {
	@Override
	public final int getPointerId(MotionEvent ev, int pointerIndex) {
		// Other indices return -1 rather than throwing, unlike getX and getY below.
		return (pointerIndex == 0) ? 0 : -1;
	}

	@Override
	public final int findPointerIndex(MotionEvent ev, int pointerId) {
		// This is the inverse of getPointerId: id 0 gives index 0, and every other id gives -1.
		if (pointerId != 0) {
			return -1;
		}
		return 0;
	}

	@Override
	public final float getX(MotionEvent ev, int pointerIndex) {
		if (pointerIndex != 0) {
			throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
		}
		return ev.getX();
	}

	@Override
	public final float getY(MotionEvent ev, int pointerIndex) {
		if (pointerIndex != 0) {
			throw new IndexOutOfBoundsException("Pre-Eclair does not support multiple pointers");
		}
		return ev.getY();
	}

	@Override
	public final int getPointerCount(MotionEvent event) {
		return 1;
	}
}
