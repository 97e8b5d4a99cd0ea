/*
 * Shows a ViewPager's page titles as a row of equal-width cells and highlights the current one.
 * setViewPager must be called before update, because update reads the pager and its adapter. The
 * indicator becomes the pager's page change listener, recolours the cells when a page is selected,
 * and passes every page event on to the listener given through setOnPageChangeListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of the titles of a ViewPager's pages, the current one highlighted. It listens to the pager's page changes and passes them on to its own listener.
 */
public final class PageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.rgb(0x1f, 0x5f, 0x9f);
    private static final int UNSELECTED_COLOR = Color.rgb(0xe6, 0xe6, 0xe6);

    private ViewPager pager;

    private ViewPager.OnPageChangeListener listener;

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // This takes the pager's page change listener, so a caller that needs page events
        // registers through setOnPageChangeListener instead.
        pager.setOnPageChangeListener(this);
        update();
    }

    /**
     * Listener of the pager's page changes
     */
    public final void setOnPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        listener = pageChangeListener;
    }

    /**
     * Shows again the titles, after the pager's pages changed
     */
    public final void update() {
        // The row is cleared first so that repeated calls rebuild it rather than add more cells.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter there are no cells, and highlighting finds nothing to mark.
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Turns 8 dp into whole pixels: at density 1.5 this gives 12 px.
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            title.setPadding(0, padding, 0, padding);
            // A width of 0 with weight 1 shares the row equally, so each of three pages gets a
            // third.
            addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        highlight(pager.getCurrentItem());
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView title = (TextView) getChildAt(i);
            // A position with no cell, such as on an empty row, leaves every cell unselected.
            boolean selected = i == position;
            title.setBackgroundColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            title.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // The row is recoloured before forwarding, so the listener sees the new highlight.
        highlight(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
