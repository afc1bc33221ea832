/*
 * Runs each time the map camera comes to rest and pushes the new view into shared state. It saves
 * the zoom level to preferences under "mapZoom", publishes the visible region's bounds through the
 * view model's map-bounds LiveData, and refreshes the scale view.
 */
package app.map.ui;

import app.binding.MainBindingBase;

import util.Checks;

import streetview.MapHost;

public final class CameraIdleListener implements MapHost.OnCameraIdleListener {

    public final MainStateViewModel viewModel;

    public final MapHost map;

    public final MainBindingBase dataBinding;

    public CameraIdleListener(MainStateViewModel mainStateViewModel, MapHost mapHost, MainBindingBase mainBindingBase) {
        this.viewModel = mainStateViewModel;
        this.map = mapHost;
        this.dataBinding = mainBindingBase;
    }

    @Override
    public final void onCameraIdle() {
        MainStateViewModel mainStateViewModel = this.viewModel;
        MapHost mapHost = this.map;
        MainBindingBase mainBindingBase = this.dataBinding;
        Checks.checkNotNull(mainStateViewModel, "$viewModel");
        Checks.checkNotNull(mapHost, "$map");
        Checks.checkNotNull(mainBindingBase, "$dataBinding");
        // apply() writes the preference asynchronously, so nothing blocks here. The saved zoom is
        // read from the current camera position.
        mainStateViewModel.getMapZoom().getPreferences().edit().putFloat("mapZoom", mapHost.getCameraPosition().zoom).apply();
        mainStateViewModel.getMapBounds().setValue(mapHost.getProjection().getVisibleRegion().latLngBounds);
        // The scale view is given the zoom and the latitude of the camera target, both read from
        // the same camera position as the saved zoom.
        mainBindingBase.scaleView.update(mapHost.getCameraPosition().zoom, mapHost.getCameraPosition().target.latitude);
    }
}
