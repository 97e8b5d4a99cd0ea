/*
 * Implements EdgeEffectDelegate by forwarding each call unchanged to the matching static method of
 * EdgeEffectHelper. The handles returned from create are therefore real EdgeEffect objects, and
 * every other method expects one of those handles.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

final class HelperEdgeEffectDelegate
    implements EdgeEffectDelegate
{

    @Override
    public final Object create(Context context)
    {
        return EdgeEffectHelper.create(context);
    }

    @Override
    public final void setSize(Object obj, int width, int height)
    {
        EdgeEffectHelper.setSize(obj, width, height);
    }

    @Override
    public final boolean isFinished(Object obj)
    {
        return EdgeEffectHelper.isFinished(obj);
    }

    @Override
    public final void finish(Object obj)
    {
        EdgeEffectHelper.finish(obj);
    }

    @Override
    public final boolean onPull(Object obj, float deltaDistance)
    {
        // Returns true for any pull, because EdgeEffectHelper.onPull does.
        return EdgeEffectHelper.onPull(obj, deltaDistance);
    }

    @Override
    public final boolean release(Object obj)
    {
        // True when the effect has already finished right after the release.
        return EdgeEffectHelper.release(obj);
    }

    @Override
    public final boolean draw(Object obj, Canvas canvas)
    {
        return EdgeEffectHelper.draw(obj, canvas);
    }
}
