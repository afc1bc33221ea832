/*
 * Concrete list-screen binding that observes one LiveData of rows and toggles the RecyclerView and
 * the empty text between visible and gone. It uses three dirty bits: 0x1 when the observed
 * LiveData reports a change, 0x2 when setData installs another LiveData, and 0x4 set by the
 * constructor. executeBindings treats all three bits the same way, re-reading the current rows
 * each time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.MpFish.ObreVia.R;

import java.util.List;

public class ListLayoutBindingImpl extends ListLayoutBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 (drawer, wrapper layout, empty text, list) are cast in the constructor and have
    // no entry here.
    sViewsWithIds.put(R.id.adMobBanner, 4);
  }

  public long dirtyFlags = -1L;

  public ListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 5, sViewsWithIds));
  }

  private ListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the single LiveData registered in slot 0 by
    // executeBindings.
    super(bindingComponent, root, 1, (FrameLayout) bindings[4], (DrawerLayout) bindings[0], (RecyclerView) bindings[3],
        (AppCompatTextView) bindings[2]);
    drawerLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.emptyText.setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelData((LiveData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelData(LiveData object, int fieldId) {
    // Only field id 0, a change of the LiveData value, marks the rows dirty; any other id returns
    // false.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setData(LiveData<? extends List<?>> data) {
    this.mData = data;
    synchronized (this) {
      // Swapping the LiveData sets its own bit, so the next bind re-registers slot 0 on the new
      // object.
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean showList = false;
    // 0x7 is the union of all three bits, so any change leads to a full visibility update.
    long changedFlags = dirtyFlags & 0x7L;
    boolean dataIsEmpty;
    if (changedFlags != 0L) {
      // Until the rows arrive the list shows; an empty list shows the empty text instead.
      LiveData<? extends List<?>> data = this.mData;
      // This points observation slot 0 at the current mData, so that its later changes arrive in
      // onFieldChange as local field 0.
      updateLiveDataRegistration(0, data);
      List<?> rows = data != null ? data.getValue() : null;
      // rows.isEmpty() is boxed here. When mData or its value is null, the Boolean is null and
      // safeUnbox yields false.
      dataIsEmpty = ViewDataBinding.safeUnbox(rows != null ? rows.isEmpty() : null);
      showList = ViewDataBinding.safeUnbox(!dataIsEmpty);
    } else {
      // With no dirty bit the views are not touched, so this value is never read.
      dataIsEmpty = false;
    }

    if (changedFlags != 0L) {
      // Exactly one of the two views is visible; for example, three rows make the list visible and
      // hide the text.
      this.recyclerView.setVisibility(showList ? View.VISIBLE : View.GONE);
      this.emptyText.setVisibility(dataIsEmpty ? View.VISIBLE : View.GONE);
    }
  }
}
