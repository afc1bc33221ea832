package app.routedetails;

import com.obrevia.action.details.RouteDetailsActivity;

import h4.mk1;

import listeners.MapListener;

import app.ui.MultiActionListener;

/**
 * Map-ready callback that attaches two listeners to the map. Each listener is given both the map
 * and the activity, so both must be usable when f runs.
 */
public final class RouteMapSetup implements s4.c_2 {
    public final RouteDetailsActivity activity;

    @Override
    public final void f(s4.a_2 map) {
        int defaultValue = RouteDetailsActivity.defaultValue;
        RouteDetailsActivity routeDetailsActivity = this.activity;
        mk1.f(routeDetailsActivity, "this$0");
        mk1.f(map, "map");
        map.k(new MapListener(routeDetailsActivity, map));
        map.l(new MultiActionListener(map, routeDetailsActivity));
    }

    public RouteMapSetup(RouteDetailsActivity activity) {
        this.activity = activity;
    }
}
