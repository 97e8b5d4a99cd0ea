package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows several adapters and single views one after the other in one list, in the order they are
 * added. A change in any of the adapters redraws the whole list, as a header can change the rows
 * that follow it.
 */
public final class CompositeAdapter extends BaseAdapter {

    /**
     * The parts, in list order: each one is a ListAdapter or a View
     */
    private List<Object> parts = new ArrayList<Object>();

    private DataSetObserver partObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    };

    public final void add(ListAdapter adapter) {
        parts.add(adapter);
        adapter.registerDataSetObserver(partObserver);
        notifyDataSetChanged();
    }

    /**
     * Adds a view shown as a single, disabled item
     */
    public final void add(View view) {
        parts.add(view);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        int count = 0;
        for (Object part : parts) {
            count += sizeOf(part);
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        for (Object part : parts) {
            int size = sizeOf(part);
            if (position < size) {
                return part instanceof ListAdapter ? ((ListAdapter) part).getItem(position) : part;
            }
            position -= size;
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Each adapter's view types come after those of the adapters before it; every single view is a
     * type of its own, as it can't be given in place of another one.
     */
    @Override
    public final int getViewTypeCount() {
        int count = 0;
        for (Object part : parts) {
            count += part instanceof ListAdapter ? ((ListAdapter) part).getViewTypeCount() : 1;
        }
        return Math.max(count, 1);
    }

    @Override
    public final int getItemViewType(int position) {
        int typeOffset = 0;
        for (Object part : parts) {
            int size = sizeOf(part);
            if (position < size) {
                if (part instanceof ListAdapter) {
                    int type = ((ListAdapter) part).getItemViewType(position);
                    return type < 0 ? type : typeOffset + type;
                }
                return typeOffset;
            }
            position -= size;
            typeOffset += part instanceof ListAdapter ? ((ListAdapter) part).getViewTypeCount() : 1;
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        for (Object part : parts) {
            int size = sizeOf(part);
            if (position < size) {
                if (part instanceof ListAdapter) {
                    return ((ListAdapter) part).getView(position, convertView, parent);
                }
                return (View) part;
            }
            position -= size;
        }
        return null;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final boolean isEnabled(int position) {
        for (Object part : parts) {
            int size = sizeOf(part);
            if (position < size) {
                return part instanceof ListAdapter && ((ListAdapter) part).isEnabled(position);
            }
            position -= size;
        }
        return false;
    }

    private static int sizeOf(Object part) {
        return part instanceof ListAdapter ? ((ListAdapter) part).getCount() : 1;
    }
}
