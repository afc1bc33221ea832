/*
 * Holds the map-settings views that MapBinding passes up and the current MapSettingsViewModel; the
 * subclass implements setViewModel to mark itself dirty and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.github.pengrad.mapscaleview.MapScaleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.map.ui.MapSettingsViewModel;

/**
 * Every view field is final and assigned once in the constructor; only mViewModel changes later.
 */
public abstract class MapBindingBase extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final FloatingActionButton fabAdd;
    public final FloatingActionButton fabRemove;
    public final FloatingActionButton fabCenter;
    public final FloatingActionButton fabSave;
    public final DrawerLayout drawerLayout;
    public final MaterialCardView cardView;
    public final MapScaleView scaleView;
    /**
     * Read at the start of each MapBinding pass. While it is null, all three sources are treated
     * as null, which hides the add, save, remove and center buttons and the card.
     */
    public MapSettingsViewModel mViewModel;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; MapBinding passes 3.
     */
    public MapBindingBase(Object dataBindingComponent, View root, int localFieldCount, FrameLayout contentFrame, FloatingActionButton insertButton, FloatingActionButton fabAdd, FloatingActionButton fabRemove, FloatingActionButton fabCenter, FloatingActionButton fabSave, ConstraintLayout layout, CoordinatorLayout coordinatorLayout, DrawerLayout drawerLayout, MaterialCardView cardView, FragmentContainerView mapFragment, MapScaleView scaleView) {
        super(dataBindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.fabAdd = fabAdd;
        this.fabRemove = fabRemove;
        this.fabCenter = fabCenter;
        this.fabSave = fabSave;
        this.drawerLayout = drawerLayout;
        this.cardView = cardView;
        this.scaleView = scaleView;
    }

    /**
     * MapBinding's version stores the model, sets dirty bit 8 and requests a rebind.
     */
    public abstract void setViewModel(MapSettingsViewModel viewModel);
}
