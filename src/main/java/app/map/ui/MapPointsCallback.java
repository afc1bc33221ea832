/*
 * Once the map is ready, reconciles the markers shown for pending points with a new list of
 * points. DiffUtil compares the view model's pending-marker list with the new list.
 * PointMarkerUpdateCallback then receives the resulting inserts, removals and changes, together
 * with the map, view model and activity it needs to act on the map.
 */
package app.map.ui;

import android.app.Activity;

import androidx.recyclerview.widget.DiffUtil;

import util.Checks;

import java.util.List;

import mapadapter.MarkerDiffCallback;
import mapadapter.PointMarkerUpdateCallback;
import streetview.MapHost;
import streetview.MapReadyCallback;

public final class MapPointsCallback implements MapReadyCallback {

    public final MapPathViewModel mapPathViewModel;

    public final List points;

    public final MainStateViewModel viewModel;

    public final Activity activity;

    public MapPointsCallback(MapPathViewModel mapPathViewModel, List list, MainStateViewModel mainStateViewModel, Activity activity) {
        this.mapPathViewModel = mapPathViewModel;
        this.points = list;
        this.viewModel = mainStateViewModel;
        this.activity = activity;
    }

    @Override
    public final void onMapReady(MapHost mapHost) {
        MapPathViewModel mapPathViewModel = this.mapPathViewModel;
        List list = this.points;
        MainStateViewModel mainStateViewModel = this.viewModel;
        Activity activity = this.activity;
        Checks.checkNotNull(mapPathViewModel, "this$0");
        Checks.checkNotNull(list, "$points");
        Checks.checkNotNull(mainStateViewModel, "$viewModel");
        Checks.checkNotNull(activity, "$activity");
        Checks.checkNotNull(mapHost, "map");
        // The diff and the update callback are given the same getPendingMarkers() list. With move
        // detection off, an item that only moved in the list arrives as a removal plus an
        // insertion.
        DiffUtil.calculateDiff(new MarkerDiffCallback(mapPathViewModel.getPendingMarkers(), list), false).dispatchUpdatesTo(new PointMarkerUpdateCallback(mapPathViewModel.getPendingMarkers(), list, mainStateViewModel, mapHost, activity));
    }
}
