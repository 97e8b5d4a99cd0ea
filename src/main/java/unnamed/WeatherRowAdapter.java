/*
 * Supplies the rows of a day's forecast list, one Observation per row, taken from the primary or
 * the secondary list of the day's page state according to its expanded flag. For each new row,
 * bindRowViews builds the cells of the first two displayed-column pages and keeps references in a
 * RowViewHolder. getView then shows the selected page and writes the current observation into that
 * page's cells only. The page switch button on each row goes through RowToggleListener, which
 * flips the selected page in pageState and calls notifyDataSetChanged, so every row redraws on the
 * new page.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cat.joanpujol.eltemps.android.uk.fragments.prediction.model.MOWeatherListDisplayedColumns;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;

import java.util.Calendar;
import java.util.Iterator;

public final class WeatherRowAdapter extends BaseAdapter
{
    private Context context;
    private PredictionSource prediction;
    /**
     * Package-private so RowToggleListener can switch the selected page; the same object decides
     * row count, item lookup and which page is drawn.
     */
    PageState pageState;
    private View.OnClickListener clickListener;

    /**
     * The page state is looked up once, for the given day, and kept for the adapter's lifetime, so
     * a later change of day needs a new adapter.
     */
    public WeatherRowAdapter(Context context, Calendar day, PredictionSource prediction)
    {
        // One listener is shared by the switch buttons of every row this adapter builds.
        this.clickListener = new RowToggleListener(this);
        this.context = context;
        pageState = prediction.getPageState(day);
        this.prediction = prediction;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        RowViewHolder holder;
        View view;
        // A new row is inflated and its cells built once, with the holder stored as the tag; a
        // recycled row reuses its holder, which was built from the same prediction's column pages.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating against the parent without attaching gives the root its list layout params
            // while leaving the adding to the list itself.
            view = inflater.inflate(R.layout.prediction_list_row, parent, false);
            holder = new RowViewHolder((byte) 0);
            view.setTag(holder);
            bindRowViews((LinearLayout)view, holder, inflater, context);
        } else
        {
            view = convertView;
            holder = (RowViewHolder)convertView.getTag();
        }
        // Same page switching as the header: nothing changes with a single page, and each branch
        // acts only when the wanted page is not already visible.
        if (pageState.getPageCount() > 1)
        {
            if (pageState.getSelectedPage() == 0 && holder.firstPageLayout.getVisibility() != View.VISIBLE)
            {
                holder.secondPageLayout.setVisibility(View.INVISIBLE);
                holder.firstPageLayout.setVisibility(View.VISIBLE);
            } else
            if (pageState.getSelectedPage() == 1 && holder.secondPageLayout.getVisibility() != View.VISIBLE)
            {
                holder.firstPageLayout.setVisibility(View.INVISIBLE);
                holder.secondPageLayout.setVisibility(View.VISIBLE);
            }
        }
        // Every entry of the primary and secondary lists must be an Observation, or this cast
        // fails.
        Observation item = (Observation)getItem(position);
        // Only the columns of the selected page are written. Cells on the hidden page keep what
        // they last showed until the page is switched and notifyDataSetChanged redraws the rows.
        // Each holder field used here must have been set by bindRowViews, which happens only for
        // columns on pages 0 and 1.
        Iterator iterator = prediction.getDisplayedColumns().getPage(pageState.getSelectedPage()).getColumns().iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            MOWeatherListDisplayedColumns.Column column = (MOWeatherListDisplayedColumns.Column)iterator.next();
            MOTownWeather weather;
            // Each case writes one column's cells and uses an empty string or a placeholder image
            // when the value is null, so a recycled row never keeps another observation's value.
            switch (column)
            {
            case HOUR:
                holder.timeView.setText(item.getTimeLabel());
                break;

            case WEATHER:
                // A missing weather value falls back to the NOT_AVAILABLE entry's small image
                // rather than clearing the icon.
                weather = MOTownWeather.NOT_AVAILABLE;
                if (item.getWeather() != null)
                    weather = item.getWeather();
                holder.weatherIcon.setImageResource(weather.getResourceSmall());
                break;

            case TEMPERATURE:
                // One decimal in the default locale, e.g. 12.36 becomes "12.3" or "12,4"? No:
                // String.format rounds half up, so 12.36 becomes "12.4", printed as "12,4" where
                // the locale uses a comma.
                String temp = "";
                if (item.getTemperature() != null)
                    temp = String.format("%.1f", new Object[] {
                        item.getTemperature()
                    });
                holder.temperatureView.setText(temp);
                break;

            case FEELS_LIKE:
                String feelTemp = "";
                if (item.getFeelsLikeTemperature() != null)
                    feelTemp = String.format("%.1f", new Object[] {
                        item.getFeelsLikeTemperature()
                    });
                holder.feelsLikeView.setText(feelTemp);
                break;

            case RAIN_PROBABILITY:
                // The probability is rounded to the nearest whole number before the percent sign,
                // e.g. 37.5 becomes "38%".
                String rain = "";
                if (item.getPrecipitationProbability() != null)
                    rain = (new StringBuilder()).append(Math.round(item.getPrecipitationProbability().doubleValue())).append("%").toString();
                holder.rainView.setText(rain);
                break;

            // A missing direction shows the wind_none image; the speed text is cleared separately,
            // so each part can be blank on its own.
            case WIND:
                if (item.getWindDirection() != null)
                    holder.windIcon.setImageResource(item.getWindDirection().getResource());
                else
                    holder.windIcon.setImageResource(R.drawable.wind_none);
                // The empty start string only prefixes the rounded speed, e.g. 12.6 becomes "13",
                // with no unit added.
                String windSpeed = "";
                if (item.getWindSpeed() != null)
                    windSpeed = (new StringBuilder()).append(windSpeed).append(Math.round(item.getWindSpeed().doubleValue())).toString();
                holder.windSpeedView.setText(windSpeed);
                break;

            case WIND_GUST:
                // The gust icon comes from the wind direction, not from the gust value, so a gust
                // with no direction shows gust_none beside its number.
                String windGust = "";
                if (item.getWindDirection() != null)
                    holder.gustIcon.setImageResource(item.getWindDirection().getGustResource());
                else
                    holder.gustIcon.setImageResource(R.drawable.gust_none);
                if (item.getWindGust() != null)
                    windGust = (new StringBuilder()).append(windGust).append(Math.round(item.getWindGust().doubleValue())).toString();
                holder.gustView.setText(windGust);
                break;

            case PRESSURE:
                // Pressure is rounded to a whole number with no unit, e.g. 1013.4 becomes "1013".
                String pressure = "";
                if (item.getPressure() != null)
                    pressure = (new StringBuilder()).append(pressure).append(Math.round(item.getPressure().doubleValue())).toString();
                holder.pressureView.setText(pressure);
                break;

            case HUMIDITY:
                // Humidity is rounded like rain probability, e.g. 81.6 becomes "82%".
                String humidity = "";
                if (item.getHumidity() != null)
                    humidity = (new StringBuilder()).append(Math.round(item.getHumidity().doubleValue())).append("%").toString();
                holder.humidityView.setText(humidity);
                break;

            case VISIBILITY:
                // The label text comes from WeatherUtils; a null visibility clears the cell.
                String visibility = "";
                if (item.getVisibility() != null)
                    visibility = WeatherUtils.getVisibilityLabel(item.getVisibility());
                holder.visibilityView.setText(visibility);
                break;

            case UV_INDEX:
                // UV cells are hidden with INVISIBLE when the index is missing, so they keep their
                // space, and they are made visible again whenever a value is present, which a
                // recycled row needs.
                if (item.getUvIndex() != null)
                {
                    holder.uvIcon.setVisibility(View.VISIBLE);
                    holder.uvView.setVisibility(View.VISIBLE);
                    holder.uvIcon.setImageResource(Observation.getUvIconResource(item.getUvIndex()));
                    // Concatenating with the empty string turns the index into its string form.
                    holder.uvView.setText((new StringBuilder()).append("").append(item.getUvIndex()).toString());
                    holder.uvView.setTextColor(Observation.getUvTextColor(item.getUvIndex()).intValue());
                } else
                {
                    holder.uvIcon.setVisibility(View.INVISIBLE);
                    holder.uvView.setVisibility(View.INVISIBLE);
                }
                break;

            // Any column outside the handled set throws, so adding a column to the model needs a
            // case here and in bindRowViews.
            default:
                throw new ServiceException((new StringBuilder()).append("Column ").append(column).append(" not expected").toString());
            }
        } while (true);
        return view;
    }

    /**
     * Builds the cells of up to two pages into the row's two page layouts, in each page's column
     * order, and records them in the holder. Cells inflated with a null parent have no layout
     * params until addView gives them the LinearLayout defaults, which is why each params object
     * is read only after the add.
     */
    private void bindRowViews(LinearLayout convertView, RowViewHolder holder, LayoutInflater inflater, Context context)
    {
        float density = context.getResources().getDisplayMetrics().density;
        holder.firstPageLayout = (LinearLayout)convertView.findViewById(R.id.prediction_list_row_page1);
        holder.secondPageLayout = (LinearLayout)convertView.findViewById(R.id.prediction_list_row_page2);
        // As in the header, only two page containers exist, so any pages past the second are not
        // built.
        int pages = Math.min(2, prediction.getDisplayedColumns().getPageCount());
        for (int i = 0; i < pages; i++)
        {
            MOWeatherListDisplayedColumns.Page page = prediction.getDisplayedColumns().getPage(i);
            // Column spacing becomes the left margin of each cell on this page, e.g. 6dp at
            // density 2.0 gives 12px.
            int columnSpacing = (int)(page.getColumnSpacing() * density);
            LinearLayout pageLayout;
            if (i == 0)
                pageLayout = holder.firstPageLayout;
            else
                pageLayout = holder.secondPageLayout;
            // The same column on both pages would overwrite its holder field with the second
            // page's cell.
            for (MOWeatherListDisplayedColumns.Column column : page.getColumns())
            {
                View view;
                switch (column)
                {
                case HOUR:
                    // The hour view already exists in the row layout and is only looked up, so no
                    // width, spacing or page placement is applied to it.
                    holder.timeView = (TextView)convertView.findViewById(R.id.prediction_list_row_hour);
                    break;

                case WEATHER:
                    holder.weatherIcon = (ImageView)inflater.inflate(R.layout.prediction_list_icon_cell, null);
                    pageLayout.addView(holder.weatherIcon);
                    // The weather icon gets its own fixed size and margins and ignores both
                    // columnSpacing and the column's size.
                    android.widget.LinearLayout.LayoutParams weatherParams = (android.widget.LinearLayout.LayoutParams)holder.weatherIcon.getLayoutParams();
                    // The icon is a fixed 46dp square: at density 2.0 that is 92px, with 4px margins
                    // each side.
                    weatherParams.gravity = Gravity.CENTER;
                    weatherParams.width = (int)(density * 46F);
                    weatherParams.height = (int)(density * 46F);
                    weatherParams.leftMargin = (int)(density * 2.0F);
                    weatherParams.rightMargin = (int)(density * 2.0F);
                    break;

                case TEMPERATURE:
                    holder.temperatureView = (TextView)inflater.inflate(R.layout.prediction_list_text_cell, null);
                    pageLayout.addView(holder.temperatureView);
                    android.widget.LinearLayout.LayoutParams tempParams = (android.widget.LinearLayout.LayoutParams)holder.temperatureView.getLayoutParams();
                    tempParams.leftMargin = columnSpacing;
                    tempParams.gravity = Gravity.CENTER;
                    // Width is the column's size in dp converted to pixels, e.g. 40 at density 1.5
                    // gives 60px; the other text, wind, gust and UV cells follow the same rule.
                    tempParams.width = (int)(column.getSize() * density);
                    break;

                case FEELS_LIKE:
                    holder.feelsLikeView = (TextView)inflater.inflate(R.layout.prediction_list_text_cell, null);
                    pageLayout.addView(holder.feelsLikeView);
                    android.widget.LinearLayout.LayoutParams feelsLikeParams = (android.widget.LinearLayout.LayoutParams)holder.feelsLikeView.getLayoutParams();
                    feelsLikeParams.leftMargin = columnSpacing;
                    feelsLikeParams.gravity = Gravity.CENTER;
                    feelsLikeParams.width = (int)(column.getSize() * density);
                    break;

                case RAIN_PROBABILITY:
                    holder.rainView = (TextView)inflater.inflate(R.layout.prediction_list_text_cell, null);
                    pageLayout.addView(holder.rainView);
                    android.widget.LinearLayout.LayoutParams rainParams = (android.widget.LinearLayout.LayoutParams)holder.rainView.getLayoutParams();
                    rainParams.leftMargin = columnSpacing;
                    rainParams.gravity = Gravity.CENTER;
                    rainParams.width = (int)(column.getSize() * density);
                    break;

                case WIND:
                    // Wind and gust share one two-part cell layout, holding an icon and a text
                    // view, so only the holder fields they are stored in differ.
                    view = inflater.inflate(R.layout.prediction_list_wind_cell, null);
                    holder.windIcon = (ImageView)view.findViewById(R.id.prediction_list_cell_icon);
                    holder.windSpeedView = (TextView)view.findViewById(R.id.prediction_list_cell_text);
                    pageLayout.addView(view);
                    android.widget.LinearLayout.LayoutParams windParams = (android.widget.LinearLayout.LayoutParams)view.getLayoutParams();
                    windParams.leftMargin = columnSpacing;
                    windParams.gravity = Gravity.CENTER;
                    windParams.width = (int)(column.getSize() * density);
                    break;

                case WIND_GUST:
                    view = inflater.inflate(R.layout.prediction_list_wind_cell, null);
                    holder.gustIcon = (ImageView)view.findViewById(R.id.prediction_list_cell_icon);
                    holder.gustView = (TextView)view.findViewById(R.id.prediction_list_cell_text);
                    pageLayout.addView(view);
                    android.widget.LinearLayout.LayoutParams gustParams = (android.widget.LinearLayout.LayoutParams)view.getLayoutParams();
                    gustParams.leftMargin = columnSpacing;
                    gustParams.gravity = Gravity.CENTER;
                    gustParams.width = (int)(column.getSize() * density);
                    break;

                case PRESSURE:
                    holder.pressureView = (TextView)inflater.inflate(R.layout.prediction_list_text_cell, null);
                    pageLayout.addView(holder.pressureView);
                    android.widget.LinearLayout.LayoutParams pressureParams = (android.widget.LinearLayout.LayoutParams)holder.pressureView.getLayoutParams();
                    pressureParams.leftMargin = columnSpacing;
                    pressureParams.gravity = Gravity.CENTER;
                    pressureParams.width = (int)(column.getSize() * density);
                    break;

                case HUMIDITY:
                    holder.humidityView = (TextView)inflater.inflate(R.layout.prediction_list_text_cell, null);
                    pageLayout.addView(holder.humidityView);
                    android.widget.LinearLayout.LayoutParams humidityParams = (android.widget.LinearLayout.LayoutParams)holder.humidityView.getLayoutParams();
                    humidityParams.leftMargin = columnSpacing;
                    humidityParams.gravity = Gravity.CENTER;
                    humidityParams.width = (int)(column.getSize() * density);
                    break;

                case VISIBILITY:
                    holder.visibilityView = (TextView)inflater.inflate(R.layout.prediction_list_text_cell, null);
                    // This column's text is 10dp regardless of the inflated size.
                    holder.visibilityView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F);
                    pageLayout.addView(holder.visibilityView);
                    android.widget.LinearLayout.LayoutParams visibilityParams = (android.widget.LinearLayout.LayoutParams)holder.visibilityView.getLayoutParams();
                    visibilityParams.leftMargin = columnSpacing;
                    visibilityParams.gravity = Gravity.CENTER;
                    visibilityParams.width = (int)(column.getSize() * density);
                    break;

                case UV_INDEX:
                    // The UV cell keeps its icon and text as separate holder fields, so getView
                    // can hide each one when there is no index.
                    view = inflater.inflate(R.layout.prediction_list_uv_cell, null);
                    holder.uvIcon = (ImageView)view.findViewById(R.id.prediction_list_cell_icon);
                    holder.uvView = (TextView)view.findViewById(R.id.prediction_list_cell_text);
                    pageLayout.addView(view);
                    android.widget.LinearLayout.LayoutParams uvParams = (android.widget.LinearLayout.LayoutParams)view.getLayoutParams();
                    uvParams.leftMargin = columnSpacing;
                    uvParams.gravity = Gravity.CENTER;
                    uvParams.width = (int)(column.getSize() * density);
                    break;

                default:
                    throw new ServiceException((new StringBuilder()).append("Column ").append(column).append(" not expected").toString());
                }
            }

            // A flexible spacer pushes the page switch button to the right edge
            if (page.getAdvanceButton() == MOWeatherListDisplayedColumns.Page.AdvanceButton.NEXT)
            {
                // The spacer takes all leftover width through weight 1 with zero width, so the
                // button that follows sits at the page's right edge whatever the column widths.
                LinearLayout blankSpace = new LinearLayout(context);
                pageLayout.addView(blankSpace);
                android.widget.LinearLayout.LayoutParams p = (android.widget.LinearLayout.LayoutParams)blankSpace.getLayoutParams();
                p.weight = 1.0F;
                p.width = 0;
                // Inflated without a parent like the cells; its width is set to 30dp and its
                // height to fill the row only after it has been added.
                holder.advanceButton = (LinearLayout)inflater.inflate(R.layout.prediction_list_next_button, null);
                // Clicking the button flips the selected page for the whole adapter, not just this
                // row.
                holder.advanceButton.setOnClickListener(clickListener);
                pageLayout.addView(holder.advanceButton);
                p = (android.widget.LinearLayout.LayoutParams)holder.advanceButton.getLayoutParams();
                p.width = (int)(density * 30F);
                p.height = LinearLayout.LayoutParams.MATCH_PARENT;
            } else
            if (page.getAdvanceButton() == MOWeatherListDisplayedColumns.Page.AdvanceButton.PREVIOUS)
            {
                LinearLayout blankSpace = new LinearLayout(context);
                pageLayout.addView(blankSpace);
                android.widget.LinearLayout.LayoutParams p = (android.widget.LinearLayout.LayoutParams)blankSpace.getLayoutParams();
                p.weight = 1.0F;
                p.width = 0;
                // Same as the NEXT branch but with the previous-button layout, so the button
                // differs only in look.
                holder.advanceButton = (LinearLayout)inflater.inflate(R.layout.prediction_list_previous_button, null);
                holder.advanceButton.setOnClickListener(clickListener);
                pageLayout.addView(holder.advanceButton);
                p = (android.widget.LinearLayout.LayoutParams)holder.advanceButton.getLayoutParams();
                p.width = (int)(density * 30F);
                p.height = LinearLayout.LayoutParams.MATCH_PARENT;
            } else
            {
                // The holder keeps the button of the last page built, so a second page without a
                // button clears the first page's reference.
                holder.advanceButton = null;
            }
        }

        // Asks for a new layout pass after all the params of the added children were changed in
        // place.
        convertView.requestLayout();
    }

    /**
     * Defers to BaseAdapter, which reports type 0 for every position, so all rows share one
     * recycle pool.
     */
    public final int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    public final int getViewTypeCount()
    {
        return 2;
    }

    /**
     * The expanded flag picks the primary list and the collapsed state the secondary one; a null
     * list counts as zero rows. This choice must match getItem, or positions would index the wrong
     * list.
     */
    public final int getCount()
    {
        int count;
        if (pageState.isExpanded())
        {
            count = 0;
            if (pageState.getPrimaryList() != null)
                count = pageState.getPrimaryList().size();
        } else
        {
            count = 0;
            if (pageState.getSecondaryList() != null)
                count = pageState.getSecondaryList().size();
        }
        return count;
    }

    /**
     * No null check is needed as long as the list only asks for positions below getCount, which is
     * 0 for a null list; any other position makes the list itself throw.
     */
    public final Object getItem(int position)
    {
        if (pageState.isExpanded())
            return pageState.getPrimaryList().get(position);
        else
            return pageState.getSecondaryList().get(position);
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
     * Rows never act as selectable items; the only interaction is each row's page switch button.
     */
    public final boolean isEnabled(int i)
    {
        return false;
    }
}
