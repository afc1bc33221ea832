/*
 * Base for the import-screen binding: holds the views the subclass passes in and the current
 * NavigationViewModel, and leaves setViewModel to the subclass so it can mark the binding dirty
 * and rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;

import app.map.ui.NavigationViewModel;

public abstract class ImportBindingBase extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final MaterialButton startButton;
    public final MaterialButton stopButton;
    public final DrawerLayout drawerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public NavigationViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; ImportBinding passes 2, one per observed
     * LiveData.
     */
    public ImportBindingBase(Object dataBindingComponent, View root, int localFieldCount, FrameLayout contentFrame, MaterialButton startButton, MaterialButton stopButton, DrawerLayout drawerLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.drawerLayout = drawerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(NavigationViewModel viewModel);

    /**
     * Returns the model last set through setViewModel, or null before any was set.
     */
    public NavigationViewModel getViewModel() {
        return mViewModel;
    }
}
