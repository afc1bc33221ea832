/*
 * Concrete swipe-row binding that takes its views from slots 0 to 7 of a bindings array and shows
 * one RouteDataItem. The item's colour appears as a flat ColorDrawable icon, and its name and text
 * are set through TextBindingAdapter. Two dirty bits drive the work: setItem sets 0x1 and the
 * constructor sets 0x2. executeBindings redraws the icon, title and subtitle whenever either bit
 * is set.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import app.routes.RouteDataItem;

import com.MpFish.ObreVia.R;
import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ItemSwipeBindingImpl extends ItemSwipeBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 (swipe layout, icon, title, subtitle) are cast in the constructor and carry no
    // entry here.
    sViewsWithIds.put(R.id.bottom_wrapper, 4);
    sViewsWithIds.put(R.id.detail, 5);
    sViewsWithIds.put(R.id.remove, 6);
    sViewsWithIds.put(R.id.surface, 7);
  }

  public long dirtyFlags = -1L;

  public ItemSwipeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 8, sViewsWithIds));
  }

  private ItemSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (FloatingActionButton) bindings[5], (AppCompatImageView) bindings[1],
        (AppCompatTextView) bindings[2], (FloatingActionButton) bindings[6], (RelativeLayout) bindings[7], (SwipeLayout) bindings[0],
        (AppCompatTextView) bindings[3]);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.swipeLayout.setTag(null);
    this.subtitleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x2 makes the first executeBindings fill the views even before any item is set.
      this.dirtyFlags = 0x2L;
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
    }
    return false;
  }

  @Override
  public void setItem(RouteDataItem Item) {
    this.mItem = Item;
    synchronized (this) {
      // 0x1 is the item bit. It is ORed in, so repeated setItem calls before a bind still lead to
      // one redraw with the latest item.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock, so a setItem that arrives during the bind
      // sets a fresh bit and requests another rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int mItemColor = 0;
    String mItemTitle = null;
    String mItemSubtitle = null;
    RouteDataItem item = this.mItem;

    // 0x3 covers both the item bit and the constructor bit. A null item leaves the title and
    // subtitle null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {

        mItemSubtitle = item.text;
        mItemColor = item.color;
        mItemTitle = item.name;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // A null item shows no colour.
      this.iconView.setImageDrawable(new ColorDrawable(mItemColor));
      // For example, an item with color 0xFF00FF00 gives an opaque green icon, with its name as
      // the title and its text as the subtitle.
      TextBindingAdapter.setText(this.titleView, mItemTitle);
      TextBindingAdapter.setText(this.subtitleView, mItemSubtitle);
    }
  }
}
