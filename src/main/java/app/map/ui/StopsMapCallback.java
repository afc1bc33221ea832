/*
 * Once the map is ready, updates the stop markers to match a new list of points. DiffUtil compares
 * the view model's current marker list from getMarkers() with the new list and dispatches the
 * inserts, removals and changes to StopMarkerUpdateCallback. That callback gets the same marker
 * list plus the map, view model and activity to act on the map.
 */
package app.map.ui;

import android.app.Activity;

import androidx.recyclerview.widget.DiffUtil;

import util.Checks;

import java.util.List;

import mapadapter.MarkerDiffCallback;
import mapadapter.StopMarkerUpdateCallback;
import streetview.MapHost;
import streetview.MapReadyCallback;

public final class StopsMapCallback implements MapReadyCallback {

    public final MapPathViewModel mapPathViewModel;

    public final List points;

    public final MainStateViewModel viewModel;

    public final Activity activity;

    public StopsMapCallback(MapPathViewModel mapPathViewModel, List list, MainStateViewModel mainStateViewModel, Activity activity) {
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
        // Move detection is off, so a stop that only changed position in the list is reported as a
        // removal followed by an insertion.
        DiffUtil.calculateDiff(new MarkerDiffCallback(mapPathViewModel.getMarkers(), list), false).dispatchUpdatesTo(new StopMarkerUpdateCallback(mapPathViewModel.getMarkers(), list, mainStateViewModel, mapHost, activity));
    }
}
