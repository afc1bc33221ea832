// Stands in for the Data Binding runtime's androidx.databinding.adapters.CompoundButtonBindingAdapter.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/** The android:checked binding adapter's listeners for two-way binding. */
public class CompoundButtonBindingAdapter {

    /** Sets the view's listener; with attrChange, the binding also hears of every checked change. */
    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
        } else {
            view.setOnCheckedChangeListener(new CheckedListener(listener, attrChange));
        }
    }

    /** Calls the view's own listener, if any, then tells the binding that checked changed. */
    private static class CheckedListener implements CompoundButton.OnCheckedChangeListener {
        private final CompoundButton.OnCheckedChangeListener listener;
        private final InverseBindingListener attrChange;

        CheckedListener(CompoundButton.OnCheckedChangeListener listener, InverseBindingListener attrChange) {
            this.listener = listener;
            this.attrChange = attrChange;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
            attrChange.onChange();
        }
    }
}
