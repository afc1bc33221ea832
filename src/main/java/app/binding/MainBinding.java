/*
 * Binds the main map screen to a MainStateViewModel through seven LiveData sources.
 * Favorite-points and favorite-routes flags color two buttons, and trolling flags switch resume
 * and pause and the trolling button versus the bottom panel. The point name fills the title, a
 * navigation hint drives the arrows and left panel, and the last route picks the record or action
 * button. Each source owns one dirty bit (1 to 0x40), setViewModel adds 0x80 and the constructor's
 * first pass adds 0x100. executeBindings snapshots and clears the bits, reads each source whose
 * group mask is hit, and in a second phase writes only the matching views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.MpFish.ObreVia.R;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.button.MaterialButton;

import app.adapter.TextBindingAdapter;
import app.map.ui.MainStateViewModel;
import app.map.ui.NavigationData;
import app.remoteconfig.PreferenceLiveData;
import app.route2.Route;

public class MainBinding extends MainBindingBase {

    /**
     * Places seven views found by id at slots 15 to 21 of the 22-slot array. The private
     * constructor passes them to the base as layoutRoot, map container, scale view, tracking
     * container, sensor list, coordinator layout and contentFrame.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 15);
        sViewsWithIds.put(R.id.map, 16);
        sViewsWithIds.put(R.id.scaleView, 17);
        sViewsWithIds.put(R.id.tracking_control, 18);
        sViewsWithIds.put(R.id.sensor_list, 19);
        sViewsWithIds.put(R.id.coordinator_layout, 20);
        sViewsWithIds.put(R.id.adMobBanner, 21);
    }

    /**
     * Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 mark LiveData slots 0 to 6 in the order executeBindings
     * reads them; 0x80 marks a new view model and 0x100 the first pass. Every group mask contains
     * 0x180, so either of those two refreshes every group.
     */
    public long mDirtyFlags = -1L;

    public final MaterialButton navigationButton;
    public final AppCompatImageView leftArrow;
    public final AppCompatImageView rightArrow;
    public final MaterialButton trollingButton;
    public final MaterialButton resumeButton;
    public final MaterialButton pauseButton;
    public final MaterialButton routesButton;
    public final MaterialButton pointsButton;

    public MainBinding(DataBindingComponent dataBinding, View root) {
        this(dataBinding, root, ViewDataBinding.i(dataBinding, root, 22, sViewsWithIds));
    }

    // Views are looked up once and handed to the base constructor from the same array
    private MainBinding(DataBindingComponent dataBinding, View root, Object[] bindings) {
        // Seven local fields, one per LiveData slot 0 to 6 registered in executeBindings and
        // handled in onFieldChange.
        super(dataBinding, root, 7, (FrameLayout) bindings[21], (MaterialButton) bindings[9], (ConstraintLayout) bindings[15], (CoordinatorLayout) bindings[20], (DrawerLayout) bindings[0], (FragmentContainerView) bindings[16], (LinearLayout) bindings[11], (MapScaleView) bindings[17], (RecyclerView) bindings[19], (LinearLayout) bindings[18], (LinearLayout) bindings[3], (AppCompatTextView) bindings[6], (MaterialButton) bindings[10]);
        this.recordButton.setTag(null);
        this.drawerLayout.setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        this.leftArrow = (AppCompatImageView) bindings[12];
        this.leftArrow.setTag(null);
        this.navigationButton = (MaterialButton) bindings[13];
        this.navigationButton.setTag(null);
        this.rightArrow = (AppCompatImageView) bindings[14];
        this.rightArrow.setTag(null);
        this.trollingButton = (MaterialButton) bindings[2];
        this.trollingButton.setTag(null);
        this.resumeButton = (MaterialButton) bindings[4];
        this.resumeButton.setTag(null);
        this.pauseButton = (MaterialButton) bindings[5];
        this.pauseButton.setTag(null);
        this.routesButton = (MaterialButton) bindings[7];
        this.routesButton.setTag(null);
        this.pointsButton = (MaterialButton) bindings[8];
        this.pointsButton.setTag(null);
        this.leftPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);

        // Stores the binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 256 is 0x100, the first-pass bit, so the scheduled pass reads every source and
            // writes every view.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        boolean bearingToLeft = false;
        String navigationText = null;
        boolean bearingToRight = false;
        boolean navigationVisible = false;
        boolean showRecord = false;
        boolean showRecording = false;
        boolean showBottomPanel = false;
        boolean showTrollingButton = false;
        boolean showResume = false;
        boolean trollingActive = false;
        String pointName = null;
        int pointsTextColor = 0;
        int routesTextColor = 0;

        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared under the lock that the setter and onFieldChange use, so bits set
            // during the pass survive to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MainStateViewModel viewModel = this.mViewModel;

        // 0x1ff is the union of all nine bits. Each group below is read under its own mask, and
        // the second phase repeats the same masks so only views whose values were just computed
        // get written.
        if ((0x1ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData favoritesData = (viewModel != null) ? viewModel.getFavoritePointsEnabled() : null;
                updateLiveDataRegistration(0, favoritesData);
                Boolean favoritesValue = favoritesData != null ? (Boolean) favoritesData.getValue() : null;
                // A null or unset flag unboxes to false, so null gives md_grey_500 and true gives
                // md_white_1000, each looked up through the points button.
                boolean pointsEnabled = ViewDataBinding.safeUnbox(favoritesValue);
                if ((dirtyFlags & 0x181L) != 0L) {
                    dirtyFlags |= pointsEnabled ? 4096L : 2048L;
                }

                int colorRes = pointsEnabled ? R.color.md_white_1000 : R.color.md_grey_500;
                pointsTextColor = ViewDataBinding.getColorFromResource(this.pointsButton, colorRes);
            }

            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData pauseData = (viewModel != null) ? (PreferenceLiveData) viewModel.getTrollingActive() : null;
                updateLiveDataRegistration(1, pauseData);
                Boolean pauseValue = pauseData != null ? (Boolean) pauseData.getValue() : null;
                // Example: a null trolling value unboxes to false, so showResume is true; resume
                // shows and pause hides.
                trollingActive = ViewDataBinding.safeUnbox(pauseValue);
                showResume = ViewDataBinding.safeUnbox(!trollingActive);
            }

            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData pointNameData = (viewModel != null) ? viewModel.pointName : null;
                updateLiveDataRegistration(2, pointNameData);
                pointName = pointNameData != null ? (String) pointNameData.getValue() : null;
            }

            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData statusData = (viewModel != null) ? viewModel.navigationHint : null;
                updateLiveDataRegistration(3, statusData);
                NavigationData status = statusData != null ? (NavigationData) statusData.getValue() : null;
                // A null hint keeps the defaults declared above: both arrows INVISIBLE, navigation
                // text null, left panel GONE.
                if (status != null) {
                    bearingToLeft = status.getBearingToLeft();
                    bearingToRight = status.getBearingToRight();
                    navigationText = status.text;
                    navigationVisible = status.getVisibility();
                }
            }

            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData favoritesData = (viewModel != null) ? viewModel.getFavoriteRoutesEnabled() : null;
                updateLiveDataRegistration(4, favoritesData);
                Boolean favoritesValue = favoritesData != null ? (Boolean) favoritesData.getValue() : null;
                // Same rule as the points flag: null or false gives grey route text, true gives
                // white.
                boolean routesEnabled = ViewDataBinding.safeUnbox(favoritesValue);
                if ((dirtyFlags & 0x190L) != 0L) {
                    dirtyFlags |= routesEnabled ? 1024L : 512L;
                }

                int colorRes = routesEnabled ? R.color.md_white_1000 : R.color.md_grey_500;
                routesTextColor = ViewDataBinding.getColorFromResource(this.routesButton, colorRes);
            }

            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<Route> routeData = (viewModel != null) ? viewModel.lastPoint : null;
                updateLiveDataRegistration(5, routeData);
                // Only whether a route exists matters here; its contents are not read.
                Route route = routeData != null ? routeData.getValue() : null;
                // Exactly one of recordButton and actionButton is shown: action when a route exists,
                // menu when not.
                showRecording = route != null;
                showRecord = route == null;
            }

            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData trollingEnabledData = (viewModel != null) ? (PreferenceLiveData) viewModel.getTrollingEnabled() : null;
                updateLiveDataRegistration(6, trollingEnabledData);
                Boolean trollingEnabled = trollingEnabledData != null ? (Boolean) trollingEnabledData.getValue() : null;
                // A null value unboxes to false, so the bottom panel is hidden and the trolling
                // button shown.
                showBottomPanel = ViewDataBinding.safeUnbox(trollingEnabled);
                // trollingButton and bottomPanel are always in opposite visibility states.
                showTrollingButton = ViewDataBinding.safeUnbox(!showBottomPanel);
            }
        }

        // Each block below writes under the same mask its values were computed under, so a default
        // is never written over a view whose group was not refreshed.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.recordButton.setVisibility(showRecord ? View.VISIBLE : View.GONE);
            this.actionButton.setVisibility(showRecording ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x188L) != 0L) {
            // INVISIBLE rather than GONE keeps a hidden arrow's space in the layout.
            this.leftArrow.setVisibility(bearingToLeft ? View.VISIBLE : View.INVISIBLE);
            TextBindingAdapter.setText(this.navigationButton, navigationText);
            this.rightArrow.setVisibility(bearingToRight ? View.VISIBLE : View.INVISIBLE);
            this.leftPanel.setVisibility(navigationVisible ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x1c0L) != 0L) {
            this.trollingButton.setVisibility(showTrollingButton ? View.VISIBLE : View.GONE);
            this.bottomPanel.setVisibility(showBottomPanel ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x182L) != 0L) {
            this.resumeButton.setVisibility(showResume ? View.VISIBLE : View.GONE);
            // Resume and pause are driven by opposite values of the same trolling flag.
            this.pauseButton.setVisibility(trollingActive ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0x190L) != 0L) {
            // The color was resolved in the first phase and is written only when bit 0x10, 0x80 or
            // 0x100 is set.
            this.routesButton.setTextColor(routesTextColor);
        }

        if ((dirtyFlags & 0x181L) != 0L) {
            this.pointsButton.setTextColor(pointsTextColor);
        }

        // The title follows pointName from slot 2 and is rewritten only when bit 4, 0x80 or 0x100
        // is set.
        if ((dirtyFlags & 0x184L) != 0L) {
            TextBindingAdapter.setText(this.titleText, pointName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean result = false;
        synchronized (this) {
            // True while any dirty bit remains, including 0x100 before the first pass.
            if (mDirtyFlags != 0L) {
                result = true;
            }
            return result;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object value, int field) {
        // Slot n sets bit 1 << n (slot 3 sets 8, slot 6 sets 0x40), only for field 0; other fields
        // or slots return false and mark nothing.
        switch (index) {
            case 0:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(MainStateViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every group mask, so a new view model re-reads all seven sources and
            // re-registers each LiveData slot against the new model's data.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of property id 4, then schedules executeBindings.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
