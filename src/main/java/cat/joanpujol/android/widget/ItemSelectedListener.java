/*
 * Forwards every spinner selection, with its parent view and position, to the owning screen's
 * onItemChanged. A cleared selection is ignored, so the screen keeps the state left by the last
 * selection.
 */
package cat.joanpujol.android.widget;

import android.view.View;
import android.widget.AdapterView;

final class ItemSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    ItemSelectedListener(BasePredictionWidgetConfigure configure)
    {
        this.configure = configure;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        configure.onItemChanged(parent, position);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent)
    {
    }

    final BasePredictionWidgetConfigure configure;
}
