/*
 * Click handler for a row's page switch button: it sets page 0 to 1 and any other page to 0 in the
 * shared page state, then redraws the row adapter.
 */
package unnamed;

import android.view.View;

final class RowToggleListener
    implements android.view.View.OnClickListener
{

    final WeatherRowAdapter adapter;

    public final void onClick(View view)
    {
        if (adapter.pageState.getSelectedPage() == 0)
            adapter.pageState.setSelectedPage(1);
        else
            adapter.pageState.setSelectedPage(0);
        adapter.notifyDataSetChanged();
    }

    RowToggleListener(WeatherRowAdapter adapter)
    {
        this.adapter = adapter;
    }
}
