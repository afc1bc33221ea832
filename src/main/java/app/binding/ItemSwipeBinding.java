/*
 * Abstract binding for a swipeable list row that shows a RouteDataItem. It keeps the swipe layout
 * and its surface, an icon, title and subtitle texts, and the detail and remove buttons. The
 * constructor also accepts the bottom wrapper layout but does not store it. Subclasses record the
 * item through setItem, and getItem returns the last one stored.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.routes.RouteDataItem;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ItemSwipeBinding extends ViewDataBinding {
  public final FloatingActionButton detailButton;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleView;

  /**
   * This is null until setItem is called. The implementation reads the item's name, text and color
   * fields.
   */
  public RouteDataItem mItem;

  public final FloatingActionButton removeButton;

  public final RelativeLayout surfaceLayout;

  public final SwipeLayout swipeLayout;

  public final AppCompatTextView subtitleView;

  public ItemSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomWrapper, FloatingActionButton detailButton, AppCompatImageView iconView,
      AppCompatTextView titleView, FloatingActionButton removeButton, RelativeLayout surfaceLayout,
      SwipeLayout swipeLayout, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailButton = detailButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.removeButton = removeButton;
    this.surfaceLayout = surfaceLayout;
    this.swipeLayout = swipeLayout;
    this.subtitleView = subtitleView;
  }

  public abstract void setItem(RouteDataItem Item);

  public RouteDataItem getItem() {
    return mItem;
  }
}
