package t0;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/** Data Binding's two-way android:checked listener under its shrunk name. */
public final class a_2 extends CompoundButtonBindingAdapter.CheckedListener {
    public a_2(CompoundButton.OnCheckedChangeListener listener, InverseBindingListener attrChange) {
        super(listener, attrChange);
    }
}
