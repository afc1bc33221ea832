// Stands in for the Data Binding runtime's androidx.databinding.DataBinderMapper: the table of an
// app's binding layouts, which the Data Binding compiler generates as <app package>.DataBinderMapperImpl.
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

/** Maps a layout to the constructor of its binding class. */
public abstract class DataBinderMapper {

    /** A binding class's (DataBindingComponent, View) constructor. */
    public interface Binder {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    private final SparseArray<Binder> mBinders = new SparseArray<>();

    protected void add(int layoutId, Binder binder) {
        mBinders.put(layoutId, binder);
    }

    /** The binding for root, inflated from layoutId; null for a layout without one. */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
        Binder binder = mBinders.get(layoutId);
        return binder == null ? null : binder.create(bindingComponent, root);
    }

    /** The layout whose root carries tag "layout/<name>_0"; 0 if none is mapped. */
    public int getLayoutId(View root, String tag) {
        for (int i = 0; i < mBinders.size(); i++) {
            int layoutId = mBinders.keyAt(i);
            if (tag.equals("layout/" + root.getResources().getResourceEntryName(layoutId) + "_0")) {
                return layoutId;
            }
        }
        return 0;
    }
}
