/*
 * Binds an import screen to a NavigationViewModel: its title LiveData sets the title text and
 * gates the start button, and its visible LiveData drives the progress bar and the enabled state
 * of both buttons. Each change sets a bit in mDirtyFlags (from onFieldChange, setViewModel or the
 * constructor's first pass) and requests a rebind. executeBindings then snapshots and clears the
 * bits and updates only the views whose inputs are marked. The subtitle is written on the first
 * pass only.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.MpFish.ObreVia.R;
import com.google.android.material.button.MaterialButton;

import app.adapter.TextBindingAdapter;
import app.map.ui.NavigationViewModel;

public class ImportBinding extends ImportBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.adMobBanner, 7);
    }

    /**
     * Bits: 1 title changed, 2 visible changed, 4 view model replaced, 8 first full pass.
     * executeBindings also sets 0x10 or 0x20 on its local copy to record a null or present title.
     */
    public long mDirtyFlags = -1L;
    public final ContentLoadingProgressBar progressBar;

    public ImportBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.i(component, root, 8, sViewsWithIds));
    }

    // Views are looked up once and handed to the base constructor from the same array
    private ImportBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Two local fields, matching LiveData slot 0 (title) and slot 1 (visible) used by
        // executeBindings and onFieldChange.
        super(component, root, 2, (FrameLayout) bindings[7], (MaterialButton) bindings[5], (MaterialButton) bindings[6], (DrawerLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);

        this.startButton.setTag(null);
        this.stopButton.setTag(null);
        this.drawerLayout.setTag(null);
        this.titleText.setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 8 lies in every mask executeBindings tests (0xf, 0xe, 0xd, 8), so the first pass
            // writes every view.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock that onFieldChange and setViewModel take, so a
            // change arriving mid-pass stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        NavigationViewModel viewModel = this.mViewModel;

        long titleFlags = dirtyFlags & 0xfL;
        String title;
        int buttonsEnabled;
        LiveData visibleData;
        Boolean visible;
        boolean isProgressVisible;
        boolean stopButtonEnabled;

        if (titleFlags != 0L) {
            LiveData titleData = viewModel != null ? viewModel.title : null;
            updateLiveDataRegistration(0, titleData);

            title = titleData != null ? (String) titleData.getValue() : null;
            // Example: title "Trip" gives 1 and marks 0x20; a null title gives 0 and marks 0x10,
            // leaving the start button disabled whatever the loading state.
            buttonsEnabled = title != null ? 1 : 0;

            if (titleFlags != 0L) {
                if (buttonsEnabled != 0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0xeL) != 0L) {
                visibleData = viewModel != null ? viewModel.visible : null;
                updateLiveDataRegistration(1, visibleData);

                visible = visibleData != null ? (Boolean) visibleData.getValue() : null;
                // safeUnbox maps a null Boolean to false, so an unset visible value hides the
                // progress bar and enables the stop button.
                isProgressVisible = ViewDataBinding.safeUnbox(visible);
                stopButtonEnabled = !isProgressVisible;
            } else {
                isProgressVisible = false;
                stopButtonEnabled = false;
                visibleData = null;
                visible = null;
            }
        } else {
            title = null;
            buttonsEnabled = 0;
            isProgressVisible = false;
            stopButtonEnabled = false;
            visibleData = null;
            visible = null;
        }

        // With a title present the start button also depends on the loading state
        if ((dirtyFlags & 0x20L) != 0L) {
            // If only bit 1 was dirty, the 0xe block was skipped and visibleData is still null, so
            // the loading state is read here. For example, title going from null to "Trip" with
            // visible false yields stopButtonEnabled true, and so an enabled start button.
            if (viewModel != null) {
                visibleData = viewModel.visible;
            }
            updateLiveDataRegistration(1, visibleData);

            isProgressVisible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : visible);
            stopButtonEnabled = !isProgressVisible;
        }

        long startFlags = dirtyFlags & 0xfL;
        boolean startButtonEnabled = startFlags != 0L && buttonsEnabled != 0 ? stopButtonEnabled : false;
        if (startFlags != 0L) {
            this.startButton.setEnabled(startButtonEnabled);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.stopButton.setEnabled(stopButtonEnabled);

            this.progressBar.setVisibility(isProgressVisible ? View.VISIBLE : View.GONE);
        }
        // 0xd leaves out bit 2, so a loading-state change alone does not rewrite the title.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 8L) != 0L) {
            String suffix = ":";
            Resources res = this.subtitleText.getResources();
            String hint = res.getString(R.string.import_gpx);
            String text = hint + suffix;
            TextBindingAdapter.setText(this.subtitleText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPending = false;
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                hasPending = true;
            }
            return hasPending;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observedValue, int fieldIndex) {
        boolean handled = false;
        // Slot 0 sets bit 1 and slot 1 sets bit 2, only for fieldIndex 0; anything else returns
        // false and marks nothing.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldIndex == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    handled = true;
                }
            }
            return handled;
        }
        if (fieldIndex == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void setViewModel(NavigationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 4 falls in masks 0xf, 0xe and 0xd, so a new view model refreshes the buttons,
            // the progress bar and the title, but not the subtitle.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
