/*
 * Map-ready callback that hands the ready map, together with the route fixed at construction, to
 * the activity's addPointMarker, which does all the drawing.
 */
package app.routedetails;

import com.obrevia.action.details.RouteDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import app.route2.Route;

import streetview.MapHost;
import streetview.MapReadyCallback;

public final class RouteDrawer implements MapReadyCallback {
    @Override
    public final void configure(MapHost map) {
        RouteDetailsActivity routeDetailsActivity = this.activity;
        Route route_ = this.route;
        // A null activity or route is caught here with an exception, before addPointMarker is
        // reached.
        Intrinsics.checkNotNullParameter(routeDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(route_, "$this_apply");
        Intrinsics.checkNotNullParameter(map, "map");
        routeDetailsActivity.addPointMarker(map, route_);
    }

    public final RouteDetailsActivity activity;

    public final Route route;

    public RouteDrawer(RouteDetailsActivity routeDetailsActivity, Route route_) {
        this.activity = routeDetailsActivity;
        this.route = route_;
    }
}
