/*
 * Caches the header's two page layouts and its toggle icon so a recycled header view skips
 * repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;

final class HeaderViewHolder
{

    LinearLayout firstPage;
    LinearLayout secondPage;
    ImageView icon;

    private HeaderViewHolder()
    {
    }

    HeaderViewHolder(byte byte0)
    {
        this();
    }
}
