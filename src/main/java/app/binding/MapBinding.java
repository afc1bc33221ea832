/*
 * Binds the map-settings screen to a MapSettingsViewModel through three LiveData sources. A
 * selected index shows or hides the add and save buttons, and a title fills the title text. An
 * item list shows the remove and center buttons and, with more than one item, the card. Bits 1, 2
 * and 4 mark those sources, 8 a new view model and 16 the first pass; executeBindings snapshots
 * and clears them and updates only the views whose mask is hit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.MpFish.ObreVia.R;
import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.adapter.TextBindingAdapter;
import app.map.ui.MapSettingsViewModel;

import java.util.List;

public class MapBinding extends MapBindingBase {

    /**
     * Places six views found by id at slots 8 to 13 of the 14-slot array; the private constructor
     * passes them to the base, with contentFrame taken from slot 13.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.scaleView, 10);
        sViewsWithIds.put(R.id.btn_insert, 11);
        sViewsWithIds.put(R.id.coordinator_layout, 12);
        sViewsWithIds.put(R.id.adMobBanner, 13);
    }

    public long mDirtyFlags = -1L;

    public final AppCompatTextView titleText;

    public MapBinding(DataBindingComponent dataBinding, View root) {
        this(dataBinding, root, ViewDataBinding.i(dataBinding, root, 14, sViewsWithIds));
    }

    // Views are looked up once and handed to the base constructor from the same array
    private MapBinding(DataBindingComponent dataBinding, View root, Object[] bindings) {
        // Three local fields, one per LiveData slot 0 to 2.
        super(dataBinding, root, 3, (FrameLayout) bindings[13], (FloatingActionButton) bindings[11], (FloatingActionButton) bindings[5], (FloatingActionButton) bindings[6], (FloatingActionButton) bindings[7], (FloatingActionButton) bindings[4], (ConstraintLayout) bindings[8], (CoordinatorLayout) bindings[12], (DrawerLayout) bindings[0], (MaterialCardView) bindings[2], (FragmentContainerView) bindings[9], (MapScaleView) bindings[10]);

        this.fabAdd.setTag(null);
        this.fabRemove.setTag(null);
        this.fabCenter.setTag(null);
        this.fabSave.setTag(null);
        this.drawerLayout.setTag(null);
        this.cardView.setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        this.titleText = (AppCompatTextView) bindings[3];
        this.titleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // 16 is the first-pass bit and lies in every mask (0x19, 0x1a, 0x1c), so the first
            // pass writes every bound view.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String selectedTitle = null;
        boolean itemsPresent = false;
        boolean moreThanOne = false;
        boolean selectionAvailable = false;

        long flags;
        synchronized (this) {
            // Snapshot and clear under the shared lock, so a change during the pass stays for the
            // next one.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MapSettingsViewModel viewModel = this.mViewModel;

        if ((0x1fL & flags) != 0L) {
            if ((0x19L & flags) != 0L) {
                LiveData idLiveData = (viewModel != null) ? viewModel.selectedIndex : null;
                updateLiveDataRegistration(0, idLiveData);
                Integer id = idLiveData != null ? (Integer) idLiveData.getValue() : null;
                // Any non-null index, including 0, counts as a selection; only null hides add and
                // save.
                selectionAvailable = id != null;
            }

            if ((0x1aL & flags) != 0L) {
                LiveData<String> titleLiveData = (viewModel != null) ? viewModel.titles : null;
                updateLiveDataRegistration(1, titleLiveData);
                selectedTitle = titleLiveData != null ? titleLiveData.getValue() : null;
            }

            if ((0x1cL & flags) != 0L) {
                LiveData listLiveData = (viewModel != null) ? viewModel.items : null;
                updateLiveDataRegistration(2, listLiveData);
                List items = listLiveData != null ? (List) listLiveData.getValue() : null;
                // A null list counts as size 0. Examples: a null or empty list hides remove,
                // center and the card; one item shows remove and center only; two or more also
                // show the card.
                int size = items != null ? items.size() : 0;
                itemsPresent = size > 0;
                moreThanOne = size > 1;
            }
        }

        // Add and save share one condition, so this binding shows or hides them together.
        if ((0x19L & flags) != 0L) {
            this.fabAdd.setVisibility(selectionAvailable ? View.VISIBLE : View.GONE);
            this.fabSave.setVisibility(selectionAvailable ? View.VISIBLE : View.GONE);
        }

        if ((0x1cL & flags) != 0L) {
            this.fabRemove.setVisibility(itemsPresent ? View.VISIBLE : View.GONE);
            this.fabCenter.setVisibility(itemsPresent ? View.VISIBLE : View.GONE);
            this.cardView.setVisibility(moreThanOne ? View.VISIBLE : View.GONE);
        }

        // 0x1a is 2|8|16, so the title changes only with slot 1, a new model or the first pass.
        if ((0x1aL & flags) != 0L) {
            TextBindingAdapter.setText(this.titleText, selectedTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPending = false;
        synchronized (this) {
            // True while any dirty bit, including the initial 16, is still set.
            if (mDirtyFlags != 0L) {
                hasPending = true;
            }
            return hasPending;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object target, int property) {
        // Slot 0 sets bit 1, slot 1 bit 2 and slot 2 bit 4, only for property 0; anything else
        // returns false.
        switch (index) {
            case 0:
                if (property == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (property == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (property == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(MapSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in all three masks, so a new model re-reads and re-registers every source.
            mDirtyFlags |= 8L;
        }
        // Notifies observers of property id 7, then schedules executeBindings.
        notifyPropertyChanged(7);
        requestRebind();
    }
}
