/*
 * Concrete binding for the point-editing dialog. It maps thirteen layout ids to slots 1 to 13 of a
 * bindings array, casts slots 0 to 13 into the parent constructor, and tags the root view with
 * itself. It has no observed fields or bound values, so onFieldChange handles no id and
 * executeBindings only clears the dirty flags. A rebind therefore writes nothing to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.MpFish.ObreVia.R;
import com.google.android.material.textfield.TextInputLayout;

public class DialogEditPointBindingImpl extends DialogEditPointBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is cast to the root ConstraintLayout in the constructor and has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 1);
    sViewsWithIds.put(R.id.hint_UL, 2);
    sViewsWithIds.put(R.id.hint_UL_lat, 3);
    sViewsWithIds.put(R.id.point_UL_lat, 4);
    sViewsWithIds.put(R.id.hint_UL_lon, 5);
    sViewsWithIds.put(R.id.point_UL_lon, 6);
    sViewsWithIds.put(R.id.hint_BR, 7);
    sViewsWithIds.put(R.id.hint_BR_lat, 8);
    sViewsWithIds.put(R.id.point_BR_lat, 9);
    sViewsWithIds.put(R.id.hint_BR_lon, 10);
    sViewsWithIds.put(R.id.point_BR_lon, 11);
    sViewsWithIds.put(R.id.hint_overlay, 12);
    sViewsWithIds.put(R.id.button_pick_image, 13);
  }

  /**
   * All bits stay set until the constructor body replaces them with 0x1.
   */
  public long dirtyFlags = -1L;

  public DialogEditPointBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 14, sViewsWithIds));
  }

  private DialogEditPointBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatButton) bindings[13], (Guideline) bindings[1], (AppCompatTextView) bindings[7],
        (TextInputLayout) bindings[8], (TextInputLayout) bindings[10], (AppCompatTextView) bindings[12],
        (AppCompatTextView) bindings[2], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (AppCompatEditText) bindings[9],
        (AppCompatEditText) bindings[11], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x1 is the only flag this binding uses, and it is the one the following requestRebind acts
      // on.
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is true from construction until executeBindings has run once, and false after that.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // The switch is empty because no local field is observed, which matches the count of 0 passed
    // to the parent.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole bind, so hasPendingBindings returns false afterwards.
      dirtyFlags = 0;
      return;
    }
  }
}
