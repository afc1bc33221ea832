/*
 * Abstract binding for a settings row. It keeps a checked text option, a material switch, the row
 * container and a label, plus the FavoriteRoutesItem the row shows. Subclasses store the item
 * through setSettings, and getSettings returns whatever was last stored in mSettings.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.routes.FavoriteRoutesItem;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ItemSettingsBinding extends ViewDataBinding {
  public final AppCompatCheckedTextView checkedOption;

  public final SwitchMaterial enableSwitch;

  public final RelativeLayout container;

  public final AppCompatTextView labelView;

  /**
   * This is public and written by subclasses in setSettings, and it is null until then.
   */
  public FavoriteRoutesItem mSettings;

  public ItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckedTextView checkedOption, SwitchMaterial enableSwitch, RelativeLayout container,
      AppCompatTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedOption = checkedOption;
    this.enableSwitch = enableSwitch;
    this.container = container;
    this.labelView = labelView;
  }

  public abstract void setSettings(FavoriteRoutesItem Settings);

  public FavoriteRoutesItem getSettings() {
    return mSettings;
  }
}
