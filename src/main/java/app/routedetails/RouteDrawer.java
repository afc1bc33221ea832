package app.routedetails;

import com.obrevia.action.details.RouteDetailsActivity;

import h4.mk1;

import app.route2.Route;

import streetview.MapHost;
import streetview.MapReadyCallback;

/**
 * Map-ready callback that passes the ready map and the route captured at construction to the
 * activity's addPointMarker.
 */
public final class RouteDrawer implements MapReadyCallback {
    @Override
    public final void configure(MapHost map) {
        RouteDetailsActivity routeDetailsActivity = this.activity;
        Route route_ = this.route;
        mk1.f(routeDetailsActivity, "this$0");
        mk1.f(route_, "$this_apply");
        mk1.f(map, "map");
        routeDetailsActivity.addPointMarker(map, route_);
    }

    public final RouteDetailsActivity activity;

    public final Route route;

    public RouteDrawer(RouteDetailsActivity routeDetailsActivity, Route route_) {
        this.activity = routeDetailsActivity;
        this.route = route_;
    }
}
