package cat.joanpujol.android.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards spinner selections to the configure screen.
 */
final class ItemSelectedListener
    implements android.widget.AdapterView.OnItemSelectedListener
{

    ItemSelectedListener(BasePredictionWidgetConfigure basepredictionwidgetconfigure)
    {
        configure = basepredictionwidgetconfigure;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l)
    {
        // The adapter view is passed along so one handler can serve several spinners.
        configure.onItemChanged(adapterview, i);
    }

    /**
     * Losing the selection changes nothing.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterview)
    {
    }

    final BasePredictionWidgetConfigure configure;
}
