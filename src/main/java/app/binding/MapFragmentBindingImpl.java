/*
 * Concrete map-screen binding that shows a RouteDetailsViewModel's LiveData in a details card and
 * a set of ItemDescriptionView rows. Each of nine LiveData fields is observed in its own local
 * slot and owns one dirty bit, from 0x1 to 0x100. setViewModel sets 0x400 and the constructor sets
 * 0x800. executeBindings snapshots and clears the bits, reads only the values whose own bit or a
 * shared bit is set, and derives display strings from the Route. It then writes only the views
 * tied to those bits.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import app.adapter.TextBindingAdapter;
import app.route2.Route;
import app.route2.RoutePoint;
import app.routedetails.RouteDetailsViewModel;

import com.MpFish.ObreVia.R;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrevia.ui.ItemDescriptionView;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

public class MapFragmentBindingImpl extends MapFragmentBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 to 11 are cast in the constructor and carry no entry here; these ids are the views
    // handed to the parent.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinator_layout, 12);
    sViewsWithIds.put(R.id.map, 13);
    sViewsWithIds.put(R.id.scaleView, 14);
    sViewsWithIds.put(R.id.bottom, 15);
    sViewsWithIds.put(R.id.btn_box, 16);
    sViewsWithIds.put(R.id.btn_info, 17);
    sViewsWithIds.put(R.id.btn_goto, 18);
    sViewsWithIds.put(R.id.btn_favorite, 19);
    sViewsWithIds.put(R.id.adMobBanner, 20);
  }

  /**
   * This card holds the two route labels, and it is visible only while a point is selected.
   */
  public final MaterialCardView cardView;

  /**
   * It shows routeName through TextBindingAdapter.
   */
  public final AppCompatTextView firstLabel;

  /**
   * It shows routeDescription through TextBindingAdapter.
   */
  public final AppCompatTextView secondLabel;

  /**
   * It shows the view model's start address.
   */
  public final ItemDescriptionView nameView;

  /**
   * It shows the view model's end address.
   */
  public final ItemDescriptionView descriptionView;

  /**
   * Its hint is the route title and its text is the view model's address; it is visible only when
   * the route type is not ROUTE.
   */
  public final ItemDescriptionView heightView;
  /**
   * Both the hint and the text show the derived point description.
   */
  public final ItemDescriptionView pointNameView;
  /**
   * It shows speed in km/h and is visible only for type ROUTE.
   */
  public final ItemDescriptionView speedView;
  /**
   * It shows distance with the metre abbreviation and is visible only for type ROUTE.
   */
  public final ItemDescriptionView distanceView;
  /**
   * Its icon comes from pointIndex and its text from durationText, and it is visible only when the
   * type is not ROUTE.
   */
  public final ItemDescriptionView directionView;

  /**
   * Bit map: 0x1 description, 0x2 name, 0x4 selected point, 0x8 duration text, 0x10 end address,
   * 0x20 point index, 0x40 address, 0x80 start address, 0x100 route, 0x400 view model, 0x800
   * constructor. No method here sets 0x200.
   */
  public long dirtyFlags = -1L;

  public MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 21, sViewsWithIds));
  }

  private MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 9 matches observation slots 0 to 8, one for each LiveData read in
    // executeBindings.
    super(bindingComponent, root, 9, (FrameLayout) bindings[20], (NestedScrollView) bindings[15],
        (LinearLayout) bindings[16], (FloatingActionButton) bindings[19], (FloatingActionButton) bindings[18],
        (FloatingActionButton) bindings[17], (CoordinatorLayout) bindings[12], (DrawerLayout) bindings[0], (FragmentContainerView) bindings[13],
        (MapScaleView) bindings[14]);
    drawerLayout.setTag(null);
    ((RelativeLayout) bindings[1]).setTag(null);
    this.nameView = (ItemDescriptionView) bindings[10];
    this.nameView.setTag(null);
    this.descriptionView = (ItemDescriptionView) bindings[11];
    this.descriptionView.setTag(null);
    this.cardView = (MaterialCardView) bindings[2];
    this.cardView.setTag(null);
    this.firstLabel = (AppCompatTextView) bindings[3];
    this.firstLabel.setTag(null);
    this.secondLabel = (AppCompatTextView) bindings[4];
    this.secondLabel.setTag(null);
    this.heightView = (ItemDescriptionView) bindings[5];
    this.heightView.setTag(null);
    this.pointNameView = (ItemDescriptionView) bindings[6];
    this.pointNameView.setTag(null);
    this.speedView = (ItemDescriptionView) bindings[7];
    this.speedView.setTag(null);
    this.distanceView = (ItemDescriptionView) bindings[8];
    this.distanceView.setTag(null);
    this.directionView = (ItemDescriptionView) bindings[9];
    this.directionView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x800 is part of every mask of the form 0xc.., so the first pass reads and writes every
      // value.
      this.dirtyFlags = 0x800L;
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
    // These slot numbers must match the updateLiveDataRegistration calls in executeBindings, and
    // each slot maps to one dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRouteDescription((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelRouteName((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 2 :
        return onChangeViewModelSelectedPoint((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 3 :
        return onChangeViewModelDurationText((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 4 :
        return onChangeViewModelEndAddress((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 5 :
        return onChangeViewModelPointIndex((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 6 :
        return onChangeViewModelAddress((androidx.lifecycle.MediatorLiveData) object, fieldId);
      case 7 :
        return onChangeViewModelStartAddress((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 8 :
        return onChangeViewModelRoute((LiveData) object, fieldId);
    }
    return false;
  }

  /**
   * Like each handler below, this reacts only to field id 0, a change of the LiveData value, and
   * returns true after setting its own bit.
   */
  private boolean onChangeViewModelRouteDescription(androidx.lifecycle.MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRouteName(androidx.lifecycle.MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSelectedPoint(androidx.lifecycle.MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDurationText(androidx.lifecycle.MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEndAddress(androidx.lifecycle.MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelPointIndex(androidx.lifecycle.MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAddress(androidx.lifecycle.MediatorLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStartAddress(androidx.lifecycle.MutableLiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRoute(LiveData object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(RouteDetailsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x400 is in every mask, so a new view model makes the next bind re-read and re-register
      // all nine LiveData fields.
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // The bits are snapshotted and cleared under the lock, so a change during the pass sets a
      // fresh bit for the next bind.
      this.dirtyFlags = 0L;
    }
    RouteDetailsViewModel viewModel = mViewModel;
    String pointDescription;
    String speedText;
    String distanceText;
    boolean isRoute;
    boolean isNotRoute;
    String address;
    String startAddress;
    String routeName;
    String routeTitle;
    boolean hasSelectedPoint;
    String durationText;
    String endAddress;
    String routeDescription;
    Integer pointIndex;

    // 0xdff is the union of all used bits, so this test fails only for an empty snapshot.
    if ((0xdffL & dirtyFlags) != 0L) {
      // Each block tests 0xc00 plus its own bit. For example, 0xc01 reads the description when it
      // changed, when the view model changed, or on the constructor's bind.
      if ((dirtyFlags & 0xc01L) != 0L) {
        LiveData viewModelRouteDescription;
        if (viewModel != null) {
          viewModelRouteDescription = viewModel.routeDescription;
        } else {
          viewModelRouteDescription = null;
        }
        // This passes null for the slot when there is no view model.
        updateLiveDataRegistration(0, viewModelRouteDescription);
        if (viewModelRouteDescription != null) {
          routeDescription = (String) viewModelRouteDescription.getValue();
        } else {
          routeDescription = null;
        }
      } else {
        routeDescription = null;
      }
      if ((0xc02L & dirtyFlags) != 0L) {
        LiveData viewModelRouteName;
        if (viewModel != null) {
          viewModelRouteName = viewModel.routeName;
        } else {
          viewModelRouteName = null;
        }
        updateLiveDataRegistration(1, viewModelRouteName);
        if (viewModelRouteName != null) {
          routeName = (String) viewModelRouteName.getValue();
        } else {
          routeName = null;
        }
      } else {
        routeName = null;
      }
      if ((0xc04L & dirtyFlags) != 0L) {
        LiveData viewModelSelectedPoint;
        if (viewModel != null) {
          viewModelSelectedPoint = viewModel.selectedPoint;
        } else {
          viewModelSelectedPoint = null;
        }
        updateLiveDataRegistration(2, viewModelSelectedPoint);
        // Only whether a RoutePoint is present matters; the point itself is not kept.
        if ((viewModelSelectedPoint != null ? (RoutePoint) viewModelSelectedPoint.getValue() : null) != null) {
          hasSelectedPoint = true;
        } else {
          hasSelectedPoint = false;
        }
      } else {
        hasSelectedPoint = false;
      }
      if ((dirtyFlags & 0xc08L) != 0L) {
        LiveData viewModelDurationText;
        if (viewModel != null) {
          viewModelDurationText = viewModel.durationText;
        } else {
          viewModelDurationText = null;
        }
        updateLiveDataRegistration(3, viewModelDurationText);
        if (viewModelDurationText != null) {
          durationText = (String) viewModelDurationText.getValue();
        } else {
          durationText = null;
        }
      } else {
        durationText = null;
      }
      if ((0xc10L & dirtyFlags) != 0L) {
        LiveData viewModelEndAddress;
        if (viewModel != null) {
          viewModelEndAddress = viewModel.endAddress;
        } else {
          viewModelEndAddress = null;
        }
        updateLiveDataRegistration(4, viewModelEndAddress);
        if (viewModelEndAddress != null) {
          endAddress = (String) viewModelEndAddress.getValue();
        } else {
          endAddress = null;
        }
      } else {
        endAddress = null;
      }
      if ((dirtyFlags & 0xc20L) != 0L) {
        LiveData viewModelPointIndex;
        if (viewModel != null) {
          viewModelPointIndex = viewModel.pointIndex;
        } else {
          viewModelPointIndex = null;
        }
        updateLiveDataRegistration(5, viewModelPointIndex);
        if (viewModelPointIndex != null) {
          pointIndex = (Integer) viewModelPointIndex.getValue();
        } else {
          pointIndex = null;
        }
      } else {
        pointIndex = null;
      }
      if ((dirtyFlags & 0xc40L) != 0L) {
        LiveData viewModelAddress;
        if (viewModel != null) {
          viewModelAddress = viewModel.address;
        } else {
          viewModelAddress = null;
        }
        updateLiveDataRegistration(6, viewModelAddress);
        if (viewModelAddress != null) {
          address = (String) viewModelAddress.getValue();
        } else {
          address = null;
        }
      } else {
        address = null;
      }
      if ((dirtyFlags & 0xc80L) != 0L) {
        LiveData viewModelStartAddress;
        if (viewModel != null) {
          viewModelStartAddress = viewModel.startAddress;
        } else {
          viewModelStartAddress = null;
        }
        updateLiveDataRegistration(7, viewModelStartAddress);
        if (viewModelStartAddress != null) {
          startAddress = (String) viewModelStartAddress.getValue();
        } else {
          startAddress = null;
        }
      } else {
        startAddress = null;
      }
      // 0xd00 adds the route bit 0x100 to the view-model and constructor bits.
      if ((dirtyFlags & 0xd00L) != 0L) {
        LiveData<Route> viewModelRoute;
        if (viewModel != null) {
          viewModelRoute = viewModel.route;
        } else {
          viewModelRoute = null;
        }
        updateLiveDataRegistration(8, viewModelRoute);
        Route route;
        if (viewModelRoute != null) {
          route = viewModelRoute.getValue();
        } else {
          route = null;
        }
        float speed = 0.0F;
        float distance;
        if (route != null) {
          // The title and descriptions come from the Route, using the root view's Context.
          routeTitle = route.getTitle(getRoot().getContext());
          Context context = getRoot().getContext();
          String routeType = route.type;
          // Type POINT shows the route description alone, ROUTE appends the formatted duration,
          // and any other type gives an empty string.
          if (Objects.equals(routeType, "POINT")) {
            pointDescription = route.getDescription(context);
          } else if (Objects.equals(routeType, "ROUTE")) {
            String description = route.getDescription(context);
            // duration in milliseconds shown as h:mm:ss
            long seconds = route.duration / 1000;
            Locale locale = Locale.getDefault();
            Object[] args = new Object[3];
            long secondsPerHour = 3600;
            // For example, a duration of 3725000 ms is 3725 s, which gives 1 hour, then 125 s of
            // the hour gives 2 minutes, and 5 seconds remain, formatted as 1:02:05.
            args[0] = seconds / secondsPerHour;
            long secondsOfHour = seconds % secondsPerHour;
            long secondsPerMinute = 60;
            args[1] = secondsOfHour / secondsPerMinute;
            // seconds % 60 equals (seconds % 3600) % 60, so both minutes and seconds stay below
            // 60.
            args[2] = seconds % secondsPerMinute;
            String durationLabel = String.format(locale, "\u231a %d:%02d:%02d", Arrays.copyOf(args, 3));
            pointDescription = description + ", " + durationLabel;
          } else {
            pointDescription = "";
          }
          // m/s to km/h
          speed = route.speed * 3.6F;
          // Objects.equals makes a null type count as not ROUTE instead of throwing.
          isRoute = Objects.equals("ROUTE", route.type);
          distance = route.distance;
        } else {
          // With no route, speed and distance stay 0, so their texts are still formatted from
          // zero.
          distance = 0.0F;
          pointDescription = null;
          routeTitle = null;
          isRoute = false;
        }
        // For example, route.speed 10 becomes 36 after the 3.6 factor, and the format string and
        // unit are taken from resources.
        speedText = String.format(speedView.getResources().getString(R.string.speed_format), Float.valueOf(speed),
            speedView.getResources().getString(R.string.speed_kph));
        distanceText = String.format(distanceView.getResources().getString(R.string.distance_format), Float.valueOf(distance),
            distanceView.getResources().getString(R.string.length_abbr_m));
        // isNotRoute drives the height and direction rows and isRoute drives the speed and
        // distance rows, so exactly one pair is visible.
        isNotRoute = !isRoute;
      } else {
        pointDescription = null;
        speedText = null;
        distanceText = null;
        routeTitle = null;
        isRoute = false;
        isNotRoute = false;
      }
    } else {
      // With an empty snapshot no write below runs, and these defaults only satisfy definite
      // assignment.
      routeDescription = null;
      pointDescription = null;
      hasSelectedPoint = false;
      address = null;
      routeName = null;
      routeTitle = null;
      speedText = null;
      distanceText = null;
      durationText = null;
      isRoute = false;
      pointIndex = null;
      startAddress = null;
      endAddress = null;
      isNotRoute = false;
    }
    // Each write uses the same mask as its read, so a view is touched only when its source or the
    // view model changed, or on the constructor's bind.
    if ((dirtyFlags & 0xc80L) != 0L) {
      nameView.setText(startAddress);
    }
    if ((dirtyFlags & 0xc10L) != 0L) {
      descriptionView.setText(endAddress);
    }
    if ((dirtyFlags & 0xc04L) != 0L) {
      // The card shows only while selectedPoint holds a non-null RoutePoint.
      cardView.setVisibility(hasSelectedPoint ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xc02L) != 0L) {
      TextBindingAdapter.setText(firstLabel, routeName);
    }
    if ((dirtyFlags & 0xc01L) != 0L) {
      TextBindingAdapter.setText(secondLabel, routeDescription);
    }
    if ((dirtyFlags & 0xd00L) != 0L) {
      // heightView takes its hint from the route here but its text from the address under 0xc40,
      // so the two can update separately.
      heightView.setHint(routeTitle);
      heightView.setVisibility(isNotRoute ? View.VISIBLE : View.GONE);
      pointNameView.setHint(pointDescription);
      pointNameView.setText(pointDescription);
      speedView.setText(speedText);
      speedView.setVisibility(isRoute ? View.VISIBLE : View.GONE);
      distanceView.setText(distanceText);
      distanceView.setVisibility(isRoute ? View.VISIBLE : View.GONE);
      directionView.setVisibility(isNotRoute ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xc40L) != 0L) {
      heightView.setText(address);
    }
    if ((dirtyFlags & 0xc20L) != 0L) {
      // pointIndex is null when the LiveData holds no value or there is no view model.
      directionView.setIcon(pointIndex);
    }
    if ((dirtyFlags & 0xc08L) != 0L) {
      // The text comes from durationText, independent of the route block that sets this view's
      // visibility.
      directionView.setText(durationText);
    }
  }
}
