/*
 * When the map is ready, brings the route lines on it in step with a new route list.
 * RouteDiffCallback compares the polylines the view model already holds with the incoming routes.
 * DiffUtil passes each insert, removal or change to RouteUpdateCallback, which is given the map,
 * the view model and the activity so it can act on the map.
 */
package app.map.ui;

import android.app.Activity;

import androidx.recyclerview.widget.DiffUtil;

import util.Checks;

import java.util.List;

import mapadapter.RouteDiffCallback;
import mapadapter.RouteUpdateCallback;
import streetview.MapHost;
import streetview.MapReadyCallback;

public final class MapRoutesCallback implements MapReadyCallback {

    public final MapPathViewModel mapPathViewModel;

    public final List routes;

    public final MainStateViewModel viewModel;

    public final Activity activity;

    public MapRoutesCallback(MapPathViewModel mapPathViewModel, List list, MainStateViewModel mainStateViewModel, Activity activity) {
        this.mapPathViewModel = mapPathViewModel;
        this.routes = list;
        this.viewModel = mainStateViewModel;
        this.activity = activity;
    }

    @Override
    public final void onMapReady(MapHost mapHost) {
        MapPathViewModel mapPathViewModel = this.mapPathViewModel;
        List list = this.routes;
        MainStateViewModel mainStateViewModel = this.viewModel;
        Activity activity = this.activity;
        // The view model, route list and activity captured at construction, plus the map, must all
        // be non-null. A null one fails here, before any diffing starts.
        Checks.checkNotNull(mapPathViewModel, "this$0");
        Checks.checkNotNull(list, "$routes");
        Checks.checkNotNull(mainStateViewModel, "$viewModel");
        Checks.checkNotNull(activity, "$activity");
        Checks.checkNotNull(mapHost, "map");
        // The diff and the update callback share mapPathViewModel.getPolylines(), so the callback keeps
        // that list matched to what is on the map; false means no move detection.
        DiffUtil.calculateDiff(new RouteDiffCallback(mapPathViewModel.getPolylines(), list), false).dispatchUpdatesTo(new RouteUpdateCallback(mapPathViewModel.getPolylines(), list, mainStateViewModel, mapHost, activity));
    }
}
