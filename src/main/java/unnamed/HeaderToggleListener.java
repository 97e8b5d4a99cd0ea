/*
 * Click handler that flips the expanded flag of the adapter's page state and then redraws that
 * adapter so the header icon follows.
 */
package unnamed;

import android.view.View;

final class HeaderToggleListener
    implements android.view.View.OnClickListener
{

    final PredictionHeaderAdapter adapter;

    public final void onClick(View view)
    {
        adapter.pageState.setExpanded(!adapter.pageState.isExpanded());
        adapter.notifyDataSetChanged();
    }

    HeaderToggleListener(PredictionHeaderAdapter adapter)
    {
        this.adapter = adapter;
    }
}
