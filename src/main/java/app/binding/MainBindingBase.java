/*
 * Holds the main-screen views that MainBinding passes up and the current MainStateViewModel; the
 * subclass implements setViewModel to mark itself dirty and rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.button.MaterialButton;

import app.map.ui.MainStateViewModel;

/**
 * Every view field is final and set once in the constructor; only mViewModel changes afterwards.
 */
public abstract class MainBindingBase extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final MaterialButton recordButton;
    public final ConstraintLayout layoutRoot;
    public final CoordinatorLayout coordinatorLayout;
    public final DrawerLayout drawerLayout;
    public final LinearLayout leftPanel;
    public final MapScaleView scaleView;
    public final RecyclerView sensorList;
    public final LinearLayout bottomPanel;
    public final AppCompatTextView titleText;
    public final MaterialButton actionButton;
    /**
     * Read once at the start of each MainBinding pass. While it is null, every LiveData slot is
     * registered with null and every source value is taken as null.
     */
    public MainStateViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; MainBinding passes 7, one per observed
     * LiveData slot.
     */
    public MainBindingBase(Object dataBindingComponent, View root, int localFieldCount, FrameLayout contentFrame, MaterialButton recordButton, ConstraintLayout layoutRoot, CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, FragmentContainerView mapContainer, LinearLayout leftPanel, MapScaleView scaleView, RecyclerView sensorList, LinearLayout trackingContainer, LinearLayout bottomPanel, AppCompatTextView titleText, MaterialButton actionButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.recordButton = recordButton;
        this.layoutRoot = layoutRoot;
        this.coordinatorLayout = coordinatorLayout;
        this.drawerLayout = drawerLayout;
        this.leftPanel = leftPanel;
        this.scaleView = scaleView;
        this.sensorList = sensorList;
        this.bottomPanel = bottomPanel;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    /**
     * MainBinding's version stores the model, sets bit 0x80, which refreshes every group, and
     * requests a rebind.
     */
    public abstract void setViewModel(MainStateViewModel viewModel);
}
