/*
 * Two-way binds a FavoriteRoutesItem to a row holding a checked text view, a switch and a label.
 * setSettings stores the item in mSettings and marks bit 0x1. executeBindings writes the item's
 * name to checkedOption, its text to labelView and its favorite flag to the switch. On the
 * constructor's 0x2 pass it also attaches checkedListener, so toggling the switch writes back into
 * settings.favorite.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.MpFish.ObreVia.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.routes.FavoriteRoutesItem;

public class SwitchRowBinding extends ItemSettingsBinding {

    /**
     * Starts at -1 and is set to 0x2 by the constructor; 0x1 marks a new settings item, and 0x2
     * marks the initial pass that also installs the switch listener.
     */
    public long dirtyFlags = -1L;

    public SwitchRowBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.i(bindingComponent, view, 4, null));
    }

    /**
     * Slot order is 0 for the container RelativeLayout, 1 for the checked text view, 2 for the
     * label and 3 for the switch; a layout with other view types makes the casts throw
     * ClassCastException.
     */
    private SwitchRowBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (AppCompatCheckedTextView) bindings[1]
                , (SwitchMaterial) bindings[3]
                , (RelativeLayout) bindings[0]
                , (AppCompatTextView) bindings[2]
                );
        this.checkedOption.setTag(null);
        this.enableSwitch.setTag(null);
        this.container.setTag(null);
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
        boolean settingsChecked = false;
        java.lang.String settingsLabel = null;
        java.lang.Boolean settingsChecked1 = null;
        java.lang.String settingsTitle = null;
        FavoriteRoutesItem settings = this.mSettings;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item all three values stay null, and safeUnbox turns the null favorite
            // into false. A non-null item whose favorite is null also gives an unchecked switch.
            if (settings != null) {
                // read settings.checked
                settingsChecked1 = settings.favorite;
                // read settings.label
                settingsLabel = settings.text;
                // read settings.title
                settingsTitle = settings.name;
            }
            // read ViewDataBinding.safeUnbox(settings.checked)
            settingsChecked = ViewDataBinding.safeUnbox(settingsChecked1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.checkedOption, settingsTitle);
            // setChecked is skipped when the switch already matches, as happens when a rebind
            // follows the user's own toggle, which was already written back.
            if (this.enableSwitch.isChecked() != settingsChecked) {
                this.enableSwitch.setChecked(settingsChecked);
            }
            TextViewBindingAdapter.setText(this.labelView, settingsLabel);
        }
        // Reached only on the pass that carries the constructor's 0x2 bit; setSettings sets 0x1
        // alone and does not register the listener again.
        if ((dirtyFlags & 0x2L) != 0) {

            // route switch changes back into settings.checked
            InverseBindingListener checkedListener = this.checkedListener;
            if (checkedListener == null) {
                this.enableSwitch.setOnCheckedChangeListener(null);
            } else {
                CompoundButtonBindingAdapter.setListeners(this.enableSwitch, null, checkedListener);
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
    public void setSettings(FavoriteRoutesItem Settings) {
        this.mSettings = Settings;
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
     * Boxes the switch state into settings.favorite, and with no item set the toggle changes only
     * the view. It sets no dirty bit, so the name and text are not read again.
     */
    public InverseBindingListener checkedListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of settings.checked
            boolean  isChecked= enableSwitch.isChecked();
            FavoriteRoutesItem settings = SwitchRowBinding.this.mSettings;
            // change notNull check
            if (settings != null) {
                // change notNull set
                settings.favorite = isChecked;
            }
        }
    };
}
