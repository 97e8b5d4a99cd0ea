/*
 * Static wrappers over android.widget.EdgeEffect that pass the effect around as a plain Object
 * handle. Every method casts the handle back, so a handle that did not come from create fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

final class EdgeEffectHelper
{

    public static Object create(Context context)
    {
        return new EdgeEffect(context);
    }

    public static void setSize(Object obj, int width, int height)
    {
        ((EdgeEffect)obj).setSize(width, height);
    }

    public static boolean isFinished(Object obj)
    {
        return ((EdgeEffect)obj).isFinished();
    }

    public static void finish(Object obj)
    {
        ((EdgeEffect)obj).finish();
    }

    /**
     * Always reports true, since the pull is forwarded and never refused.
     */
    public static boolean onPull(Object obj, float deltaDistance)
    {
        ((EdgeEffect)obj).onPull(deltaDistance);
        return true;
    }

    public static boolean release(Object obj)
    {
        EdgeEffect effect = (EdgeEffect)obj;
        // The result is read after onRelease, so it reflects the state once the release has been
        // applied.
        effect.onRelease();
        return effect.isFinished();
    }

    public static boolean draw(Object obj, Canvas canvas)
    {
        return ((EdgeEffect)obj).draw(canvas);
    }
}
