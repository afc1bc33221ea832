/*
 * Two-way binds a SensorSettingsItem to a switch and a label inside a RelativeLayout. setItem
 * stores the item and marks bit 0x1. executeBindings copies the item's sensor name into the label
 * and its enabled flag into the switch. On the constructor's 0x2 pass it also attaches
 * checkedListener, so toggling the switch writes back into item.enabled. hintIds pairs the hint
 * view id with slot 3, which the constructor casts to the hint text view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.MpFish.ObreVia.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.sensor.SensorSettingsItem;

public class SwitchHintBinding extends SwitchBaseBinding {

    /**
     * Starts at -1 and is set to 0x2 by the constructor; bit 0x1 marks a new item and bit 0x2 the
     * initial pass.
     */
    public long dirtyFlags = -1L;

    public SwitchHintBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.i(bindingComponent, view, 4, hintIds));
    }

    /**
     * Slot order is 0 for the root RelativeLayout, 1 for the label, 2 for the switch and 3 for the
     * hint; the base constructor receives them in hint, switch, label order.
     */
    private SwitchHintBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatTextView) bindings[3]
                , (SwitchMaterial) bindings[2]
                , (AppCompatTextView) bindings[1]
                );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.switchView.setTag(null);
        this.labelView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are kept when item is null, so the label is cleared and the switch is
        // unchecked.
        java.lang.String itemLabel = null;
        boolean itemChecked = false;
        SensorSettingsItem item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.label
                itemLabel = item.getSensorName();
                // read item.checked
                itemChecked = item.enabled;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the user's toggle has already been written into item.enabled, a later rebind
            // finds the values equal and leaves the switch alone.
            if (this.switchView.isChecked() != itemChecked) {
                this.switchView.setChecked(itemChecked);
            }
            TextViewBindingAdapter.setText(this.labelView, itemLabel);
        }
        // Only the constructor sets 0x2, so the listener is attached on the first pass; setItem
        // sets just 0x1 and does not attach it again.
        if ((dirtyFlags & 0x2L) != 0) {

            // route switch changes back into item.checked
            InverseBindingListener checkedListener = this.checkedListener;
            if (checkedListener == null) {
                this.switchView.setOnCheckedChangeListener(null);
            } else {
                // The null second argument means only checkedListener is notified when the switch
                // changes.
                CompoundButtonBindingAdapter.setListeners(this.switchView, null, checkedListener);
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(SensorSettingsItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Runs when the switch changes and copies its state into item.enabled, or does nothing if no
     * item is set. It sets no dirty bit, so the label is not re-read.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of item.checked
            boolean  isChecked= switchView.isChecked();
            SensorSettingsItem item = SwitchHintBinding.this.item;
            // change notNull check
            if (item != null) {
                // change notNull set
                item.enabled = isChecked;
            }
        }
    };
    /**
     * Passed with the count 4 by the public constructor; its single entry pairs R.id.hint with
     * index 3, the slot later cast to the hint text view.
     */
    public static final SparseIntArray hintIds;
    static {
        hintIds = new SparseIntArray();
        hintIds.put(R.id.hint, 3);
    }
}
