/*
 * An ArrayAdapter over MenuItem2 entries that fills each row from the item instead of from its
 * toString. After ArrayAdapter builds or reuses a row, the text view with id 0x1020014 is
 * overwritten with resolveText, and the icon is set when the layout in use has an image view. The
 * first flag chooses the layouts and the second turns icons on.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cat.joanpujol.eltemps.android.base.LayoutResources;
import cat.joanpujol.eltemps.android.base.ResourceIds;

import java.util.List;

public final class MenuItemAdapter extends ArrayAdapter<MenuItem2>
{

    private boolean showImage;
    private boolean useSimpleLayout;

    public MenuItemAdapter(Context context, List<MenuItem2> items, boolean flag, boolean flag1)
    {
        // With flag true, the closed view uses layout 0x1090008 and the drop-down uses menu_entry.
        // With flag false, menu_entry is the only layout given, so ArrayAdapter uses it for both.
        super(context, flag ? 0x1090008 : LayoutResources.menu_entry, 0x1020014, items);
        if(flag)
            setDropDownViewResource(LayoutResources.menu_entry);
        showImage = flag1;
        useSimpleLayout = flag;
    }

    public MenuItemAdapter(Context context, List<MenuItem2> list)
    {
        this(context, list, true, true);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        view = super.getView(i, view, viewgroup);
        MenuItem2 menuitem2 = (MenuItem2)getItem(i);
        ((TextView)view.findViewById(0x1020014)).setText(menuitem2.resolveText(getContext()));
        // Only the menu_entry layout has the image view, so icons are set here only when that
        // layout is used. Any item shown with icons needs a non-null icon id, because the id is
        // unboxed.
        if(!useSimpleLayout && showImage)
            ((ImageView)view.findViewById(ResourceIds.menu_entry_image)).setImageResource(menuitem2.getIconResId().intValue());
        return view;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewgroup)
    {
        view = super.getDropDownView(i, view, viewgroup);
        MenuItem2 menuitem2 = (MenuItem2)getItem(i);
        // The drop-down always uses menu_entry, so only showImage decides whether the icon is set.
        if(showImage)
            ((ImageView)view.findViewById(ResourceIds.menu_entry_image)).setImageResource(menuitem2.getIconResId().intValue());
        ((TextView)view.findViewById(0x1020014)).setText(menuitem2.resolveText(getContext()));
        return view;
    }
}
