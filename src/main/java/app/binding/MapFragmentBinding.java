/*
 * Abstract binding for the map screen of a route. It keeps the ad banner container, the bottom
 * sheet, the button box with its favorite button, the drawer and the map scale view, plus the
 * RouteDetailsViewModel the layout reads. The constructor also accepts the goto and info buttons,
 * the coordinator layout and the map container, but does not store them. Subclasses record the
 * view model through setViewModel, and getViewModel returns the last one stored.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import app.routedetails.RouteDetailsViewModel;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MapFragmentBinding extends ViewDataBinding {
  public final FrameLayout adMobBannerContainer;

  public final NestedScrollView bottomSheet;

  public final LinearLayout buttonBox;

  public final FloatingActionButton buttonFavorite;

  public final DrawerLayout drawerLayout;

  public final MapScaleView mapScaleView;

  /**
   * This is null until setViewModel runs, and executeBindings reads every LiveData through it.
   */
  public RouteDetailsViewModel mViewModel;

  public MapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adMobBannerContainer, NestedScrollView bottomSheet, LinearLayout buttonBox,
      FloatingActionButton buttonFavorite, FloatingActionButton buttonGoto,
      FloatingActionButton buttonInfo, CoordinatorLayout coordinatorLayout,
      DrawerLayout drawerLayout, FragmentContainerView map, MapScaleView mapScaleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adMobBannerContainer = adMobBannerContainer;
    this.bottomSheet = bottomSheet;
    this.buttonBox = buttonBox;
    this.buttonFavorite = buttonFavorite;
    this.drawerLayout = drawerLayout;
    this.mapScaleView = mapScaleView;
  }

  public abstract void setViewModel(RouteDetailsViewModel viewModel);

  public RouteDetailsViewModel getViewModel() {
    return mViewModel;
  }
}
