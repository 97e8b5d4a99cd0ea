/**
 * Stand-in for the support library's EdgeEffectCompat implementation interface (package-private
 * in the served support-v4 r7), which HelperEdgeEffectDelegate and NullEdgeEffectDelegate
 * implement. The Object passed around is the effect that create returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

interface EdgeEffectDelegate {
    Object create(Context context);

    void setSize(Object obj, int width, int height);

    boolean isFinished(Object obj);

    void finish(Object obj);

    boolean onPull(Object obj, float deltaDistance);

    boolean release(Object obj);

    boolean draw(Object obj, Canvas canvas);
}
