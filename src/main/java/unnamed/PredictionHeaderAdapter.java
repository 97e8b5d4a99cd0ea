/*
 * Supplies the single header row above a day's weather list: a date line, column titles split
 * across up to two pages, and an expand/collapse icon. createView builds the view once from the
 * prediction's displayed-column pages. Later getView calls only switch which page layout is
 * visible and which icon is shown, reading the shared page state. Clicking the icon goes through
 * HeaderToggleListener, which flips the expanded flag on that same page state and calls
 * notifyDataSetChanged to redraw.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.model.MOWeatherListDisplayedColumns;

import java.util.Calendar;

public final class PredictionHeaderAdapter extends BaseAdapter
{
    /**
     * Package-private so HeaderToggleListener can read and flip the expanded flag directly.
     */
    PageState pageState;
    private LayoutInflater inflater;
    private Context context;
    private PredictionSource prediction;
    private View.OnClickListener clickListener;

    public PredictionHeaderAdapter(PredictionSource prediction, PageState pageState, LayoutInflater inflater, Context context)
    {
        // One listener is built per adapter and attached to the icon of each header view this
        // adapter creates.
        this.clickListener = new HeaderToggleListener(this);
        this.prediction = prediction;
        this.inflater = inflater;
        this.context = context;
        this.pageState = pageState;
    }

    /**
     * The header is always exactly one row, whatever the page state holds.
     */
    public final int getCount()
    {
        return 1;
    }

    /**
     * Every position maps to the page state, since the row shows nothing else.
     */
    public final Object getItem(int i)
    {
        return pageState;
    }

    public final long getItemId(int i)
    {
        return i;
    }

    public final boolean areAllItemsEnabled()
    {
        return false;
    }

    /**
     * The row is never selectable as a list item; the only interaction is the icon's own click
     * listener.
     */
    public final boolean isEnabled(int i)
    {
        return false;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        HeaderViewHolder holder;
        View view1;
        // A new view is built and its holder stored as the tag; a recycled view gets its holder
        // back from that tag, so the two must always be set together.
        if (view == null)
        {
            holder = new HeaderViewHolder((byte) 0);
            view1 = createView(holder);
            view1.setTag(holder);
        } else
        {
            view1 = view;
            holder = (HeaderViewHolder)view.getTag();
        }
        // With one page nothing is changed and the layout's own visibilities stand. Each branch
        // only acts when the target page is not already visible, and a selected page other than 0
        // or 1 changes nothing.
        if (pageState.getPageCount() > 1)
        {
            if (pageState.getSelectedPage() == 0 && holder.firstPage.getVisibility() != View.VISIBLE)
            {
                holder.secondPage.setVisibility(View.INVISIBLE);
                holder.firstPage.setVisibility(View.VISIBLE);
            } else
            if (pageState.getSelectedPage() == 1 && holder.secondPage.getVisibility() != View.VISIBLE)
            {
                holder.firstPage.setVisibility(View.INVISIBLE);
                holder.secondPage.setVisibility(View.VISIBLE);
            }
        }
        // The icon shows minus while expanded and plus while collapsed; without a header it is
        // hidden and its image left as it was.
        if (pageState.hasHeader())
        {
            if (pageState.isExpanded())
            {
                holder.icon.setImageResource(R.drawable.row_minus);
            } else
            {
                holder.icon.setImageResource(R.drawable.row_plus);
            }
        } else
        {
            holder.icon.setVisibility(View.INVISIBLE);
        }
        return view1;
    }

    /**
     * Runs once per new header view: sets the date, fills the title cells for up to two pages, and
     * wires the icon. Fields in the holder are filled here, so getView relies on this having run
     * first.
     */
    private View createView(HeaderViewHolder holder)
    {
        // Density converts dp values to pixels below, e.g. 38dp at density 1.5 gives 57px and 86dp
        // gives 129px.
        float density = context.getResources().getDisplayMetrics().density;
        View view = inflater.inflate(R.layout.prediction_list_header, null);
        ((TextView)view.findViewById(R.id.prediction_list_header_date)).setText(formatDate(pageState.getDate()));
        // Only page 0 decides whether the weather icon column is present, and the margin then
        // applies to the first page layout alone.
        boolean weatherColumnPresent = prediction.getDisplayedColumns().getPage(0).getColumns().contains(MOWeatherListDisplayedColumns.Column.WEATHER);
        holder.firstPage = (LinearLayout)view.findViewById(R.id.prediction_list_header_page1);
        // Column titles start further right when the weather icon column is shown
        if (weatherColumnPresent)
            ((RelativeLayout.LayoutParams)holder.firstPage.getLayoutParams()).leftMargin = (int)(density * 86F);
        else
            ((RelativeLayout.LayoutParams)holder.firstPage.getLayoutParams()).leftMargin = (int)(density * 38F);
        holder.secondPage = (LinearLayout)view.findViewById(R.id.prediction_list_header_page2);
        // The layout has exactly two page containers, so at most two pages are built; a third page
        // from getPageCount is ignored.
        int pages = Math.min(2, prediction.getDisplayedColumns().getPageCount());
        for (int i = 0; i < pages; i++)
        {
            // Index 0 fills the first page container and index 1 the second, the same layouts
            // stored in the holder.
            LinearLayout pageLayout = (LinearLayout)view.findViewById(i != 0 ? R.id.prediction_list_header_page2 : R.id.prediction_list_header_page1);
            MOWeatherListDisplayedColumns.Page page = prediction.getDisplayedColumns().getPage(i);
            // Spacing is in dp and truncated to whole pixels, e.g. 6 at density 1.5 gives 9px.
            int columnSpacing = (int)(page.getColumnSpacing() * density);
            // Columns with neither title line get no cell at all, so no gap is added for them
            // either.
            for (MOWeatherListDisplayedColumns.Column column : page.getColumns())
                if (column.getFirstLine() != null || column.getSecondLine() != null)
                {
                    // The cell is inflated without a parent and may come back without layout
                    // params, so defaults are added before the left margin is set.
                    LinearLayout columnLayout = (LinearLayout)inflater.inflate(R.layout.prediction_list_header_cell, null);
                    if (columnLayout.getLayoutParams() == null)
                        columnLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ((android.widget.LinearLayout.LayoutParams) columnLayout.getLayoutParams()).leftMargin = columnSpacing;
                    columnLayout.requestLayout();
                    TextView textView;
                    // Each line is written only when present; an absent line keeps the cell
                    // layout's own text.
                    if (column.getFirstLine() != null)
                    {
                        textView = (TextView)columnLayout.findViewById(R.id.prediction_list_header_cell_line1);
                        textView.setText(column.getFirstLine());
                    }
                    if (column.getSecondLine() != null)
                    {
                        textView = (TextView)columnLayout.findViewById(R.id.prediction_list_header_cell_line2);
                        textView.setText(column.getSecondLine());
                    }
                    // Cells are appended in the page's column order, so title order follows the
                    // displayed-column model.
                    pageLayout.addView(columnLayout);
                }

        }

        // Clicks on the icon flip the expanded flag through HeaderToggleListener.
        holder.icon = (ImageView)view.findViewById(R.id.prediction_list_header_icon);
        holder.icon.setOnClickListener(clickListener);
        return view;
    }

    /**
     * Builds an upper-case weekday, prefixed with TODAY, TOMORROW or YESTERDAY when it applies,
     * then the day of month and the long month name in its normal case. For example, a date
     * falling tomorrow on a Friday, day 5, yields TOMORROW - FRIDAY - 5 followed by the month
     * name; a date further away gives just FRIDAY - 5 and the month.
     */
    private static String formatDate(Calendar calendar)
    {
        StringBuilder sb = new StringBuilder();
        // Tested in order today, tomorrow, yesterday; the first match picks the prefix, and any
        // other date gets none.
        if (DateUtils2.isToday(calendar))
            sb.append("TODAY - ").append(DateUtils.getDayOfWeekString(calendar.get(Calendar.DAY_OF_WEEK), DateUtils.LENGTH_LONG).toUpperCase());
        else
        if (DateUtils2.isTomorrow(calendar))
            sb.append("TOMORROW - ").append(DateUtils.getDayOfWeekString(calendar.get(Calendar.DAY_OF_WEEK), DateUtils.LENGTH_LONG).toUpperCase());
        else
        if (DateUtils2.isYesterday(calendar))
            sb.append("YESTERDAY - ").append(DateUtils.getDayOfWeekString(calendar.get(Calendar.DAY_OF_WEEK), DateUtils.LENGTH_LONG).toUpperCase());
        else
            sb.append(DateUtils.getDayOfWeekString(calendar.get(Calendar.DAY_OF_WEEK), DateUtils.LENGTH_LONG).toUpperCase());
        // getMonthString takes the zero-based MONTH directly.
        sb.append(" - ").append(calendar.get(Calendar.DAY_OF_MONTH)).append(" ").append(DateUtils.getMonthString(calendar.get(Calendar.MONTH), DateUtils.LENGTH_LONG));
        return sb.toString();
    }


}
