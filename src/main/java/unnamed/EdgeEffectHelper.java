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

    public static void setSize2(Object obj, int i, int j)
    {
        ((EdgeEffect)obj).setSize(i, j);
    }

    public static boolean isFinished2(Object obj)
    {
        return ((EdgeEffect)obj).isFinished();
    }

    public static void finish2(Object obj)
    {
        ((EdgeEffect)obj).finish();
    }

    public static boolean onPull2(Object obj, float f)
    {
        ((EdgeEffect)obj).onPull(f);
        // Always reports true, whatever the pull distance.
        return true;
    }

    /**
     * Returns true when the glow has already finished after the release.
     */
    public static boolean release(Object obj)
    {
        EdgeEffect edgeeffect = (EdgeEffect)obj;
        edgeeffect.onRelease();
        return edgeeffect.isFinished();
    }

    /**
     * EdgeEffect.draw returns true while the effect still needs more frames.
     */
    public static boolean draw2(Object obj, Canvas canvas)
    {
        return ((EdgeEffect)obj).draw(canvas);
    }
}
