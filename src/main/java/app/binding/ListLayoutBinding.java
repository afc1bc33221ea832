/*
 * Abstract binding for a list screen. It keeps a drawer, an ad banner container, a RecyclerView
 * and an empty-state text, plus the LiveData of rows to display. setData is left to subclasses,
 * which store the LiveData in mData and choose between the list and the empty text from its
 * current value.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ListLayoutBinding extends ViewDataBinding {
  public final FrameLayout adMobBannerContainer;

  public final DrawerLayout drawerLayout;

  public final AppCompatTextView emptyText;

  public final RecyclerView recyclerView;

  /**
   * The rows the list shows; set through setData so that the empty text follows them.
   */
  public LiveData<? extends List<?>> mData;

  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adMobBannerContainer, DrawerLayout drawerLayout, RecyclerView recyclerView,
      AppCompatTextView emptyText) {
    // The local field count is passed from the subclass, which observes mData in its only slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.adMobBannerContainer = adMobBannerContainer;
    this.drawerLayout = drawerLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setData(LiveData<? extends List<?>> data);
}
