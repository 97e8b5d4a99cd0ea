package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates the layouts. A view given a parent gets the parent's layout parameters but isn't added
 * to it: the caller adds it.
 */
public class LayoutViewFactory extends ViewFactory {

    @Override
    public View createView(int layout, Context context) {
        return createView(layout, null, LayoutInflater.from(context), context);
    }

    @Override
    public View createView(int layout, LayoutInflater inflater, Context context) {
        return createView(layout, null, inflater, context);
    }

    @Override
    public View createView(int layout, ViewGroup parent, Context context) {
        return createView(layout, parent, LayoutInflater.from(context), context);
    }

    @Override
    public View createView(int layout, ViewGroup parent, LayoutInflater inflater, Context context) {
        return inflater.inflate(layout, parent, false);
    }

    /**
     * A view inflated before is used again as it is: its owner fills its values after this call.
     */
    @Override
    public void bindView(int layout, View view, Context context) {
        view.requestLayout();
    }
}
