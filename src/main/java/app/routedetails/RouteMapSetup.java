package app.routedetails;

import com.obrevia.action.details.RouteDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import listeners.MapListener;

import app.ui.MultiActionListener;

import streetview.MapHost;
import streetview.MapReadyCallback;

/**
 * Map-ready callback that attaches two listeners to the map. Each listener is given both the map
 * and the activity, so both must be usable when configure runs.
 */
public final class RouteMapSetup implements MapReadyCallback {
    public final RouteDetailsActivity activity;

    @Override
    public final void configure(MapHost map) {
        RouteDetailsActivity routeDetailsActivity = this.activity;
        Intrinsics.checkNotNullParameter(routeDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(map, "map");
        map.setOnCameraIdleListener(new MapListener(routeDetailsActivity, map));
        map.setOnMapClickListener(new MultiActionListener(map, routeDetailsActivity));
    }

    public RouteMapSetup(RouteDetailsActivity activity) {
        this.activity = activity;
    }
}
