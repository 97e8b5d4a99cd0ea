package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * Builds a dialog that lists menu items in titled sections, each item with its icon and text. The
 * chosen item goes to the listener as its section's key and its position in the section, and the
 * dialog closes. update fills a built dialog with the sections and marks the selected item.
 */
public final class SectionsDialog {

    /** Background of the selected item. */
    private static final int SELECTED_COLOR = 0x4033B5E5;

    private SectionSelectionListener listener;

    /**
     * Starts a dialog with no sections; update gives them.
     */
    public final SectionsDialog init() {
        return this;
    }

    public final SectionsDialog setListener(SectionSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public final Dialog build(Context context) {
        return new SectionListDialog(context, listener);
    }

    /**
     * Shows these sections in a dialog made by build, with the selected item marked (null marks
     * none).
     */
    public static void update(Dialog dialog, List<MenuSection> sections, MenuItem2 selected) {
        ((SectionListDialog) dialog).showSections(sections, selected);
    }

    /**
     * The dialog: a scrolling column of section titles and item rows.
     */
    private static final class SectionListDialog extends AlertDialog {

        private final SectionSelectionListener listener;
        private final LinearLayout column;
        private final float density;

        SectionListDialog(Context context, SectionSelectionListener listener) {
            super(context);
            this.listener = listener;
            density = context.getResources().getDisplayMetrics().density;
            column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(column);
            setView(scroll);
        }

        final void showSections(List<MenuSection> sections, MenuItem2 selected) {
            column.removeAllViews();
            for (MenuSection section : sections) {
                TextView title = new TextView(getContext());
                title.setText(section.getKey());
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setPadding(dp(12), dp(10), dp(12), dp(4));
                column.addView(title);
                List<MenuItem2> items = section.getItems();
                for (int i = 0; i < items.size(); i++) {
                    column.addView(createRow(section.getKey(), i, items.get(i), items.get(i) == selected));
                }
            }
        }

        private View createRow(final String sectionKey, final int position, MenuItem2 item, boolean selected) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(6), dp(12), dp(6));
            if (item.getIconResId() != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(item.getIconResId().intValue());
                row.addView(icon, new LinearLayout.LayoutParams(dp(32), dp(32)));
            }
            TextView text = new TextView(getContext());
            text.setText(item.resolveText(getContext()));
            text.setPadding(dp(10), 0, 0, 0);
            row.addView(text);
            row.setSelected(selected);
            row.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.onOverlaySelected(sectionKey, position);
                    }
                }
            });
            return row;
        }

        private int dp(int value) {
            return (int) (value * density + 0.5f);
        }
    }
}
