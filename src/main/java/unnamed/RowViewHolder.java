/*
 * Holds the views of one weather row, filled once when the row is built. Only fields for columns
 * on the first two pages are set, and the rest stay null. advanceButton reflects the last page
 * built and is null when that page has no switch button.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class RowViewHolder
{

    TextView timeView;
    TextView temperatureView;
    TextView feelsLikeView;
    ImageView weatherIcon;
    TextView rainView;
    TextView pressureView;
    TextView humidityView;
    ImageView windIcon;
    TextView windSpeedView;
    ImageView gustIcon;
    TextView gustView;
    ImageView uvIcon;
    TextView uvView;
    TextView visibilityView;
    LinearLayout advanceButton;
    LinearLayout firstPageLayout;
    LinearLayout secondPageLayout;

    private RowViewHolder()
    {
    }

    RowViewHolder(byte byte0)
    {
        this();
    }
}
