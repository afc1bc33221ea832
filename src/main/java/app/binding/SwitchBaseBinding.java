/*
 * Abstract base for a row with a switch and a label bound to a SensorSettingsItem. It keeps the
 * switch and label views, and SwitchHintBinding supplies setItem and the two-way binding between
 * the switch and the item.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.sensor.SensorSettingsItem;

public abstract class SwitchBaseBinding extends ViewDataBinding {
    // views
    public final SwitchMaterial switchView;
    public final AppCompatTextView labelView;
    // variables
    protected SensorSettingsItem item;

    public SwitchBaseBinding(Object bindingComponent_, View view_, int localFieldId
        , AppCompatTextView hintView_
        , SwitchMaterial switchView_
        , AppCompatTextView labelView_
    ) {
        super(bindingComponent_, view_, localFieldId);
        this.switchView = switchView_;
        this.labelView = labelView_;
    }

    /**
     * Returns null until a subclass's setItem has stored an item.
     */
    public SensorSettingsItem getItem() {
        return item;
    }

    public abstract void setItem(SensorSettingsItem item);
}
