/*
 * Abstract view factory that Guice binds to LayoutViewFactory unless another binding is given. The
 * createView overloads build a view from a layout resource id, optionally with a parent ViewGroup
 * and a LayoutInflater. bindView fills an existing view for a given position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.ImplementedBy;

@ImplementedBy(LayoutViewFactory.class)
public abstract class ViewFactory {
    public abstract View createView(int layout, Context context);

    public abstract View createView(int layout, LayoutInflater inflater,
                                    Context context);

    public abstract View createView(int layout, ViewGroup parent, Context context);

    public abstract View createView(int layout, ViewGroup parent,
                                    LayoutInflater inflater, Context context);

    public abstract void bindView(int position, View view, Context context);
}
