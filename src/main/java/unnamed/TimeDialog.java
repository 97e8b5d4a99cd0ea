package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a dialog that lists times to choose from. The chosen row's position goes to the listener
 * and the dialog closes. update fills a built dialog with the time items.
 */
public final class TimeDialog {

    private String title;
    private List<String> labels;
    private DialogInterface.OnClickListener listener;

    public final TimeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Starts a dialog with no times; update gives them.
     */
    public final TimeDialog init() {
        labels = new ArrayList<String>();
        return this;
    }

    public final TimeDialog setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    public final Dialog build(Context context) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.select_dialog_item, labels);
        return new AlertDialog.Builder(context).setTitle(title).setAdapter(adapter, listener).create();
    }

    /**
     * Shows these items, by their texts, in a dialog made by build.
     */
    public static void update(Context context, Dialog dialog, List<MenuItem2> items) {
        ListView list = ((AlertDialog) dialog).getListView();
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) list.getAdapter();
        adapter.clear();
        for (MenuItem2 item : items) {
            adapter.add(item.resolveText(context));
        }
        adapter.notifyDataSetChanged();
    }
}
