package app.map.ui;

import android.app.Activity;
import android.content.Intent;

import app.dialogs.MarkerInfo;
import com.google.android.gms.maps.model.Marker;
import com.obrevia.action.details.RouteDetailsActivity;
import logging.Logger;

import streetview.MapHost;

/**
 * Info-window click listener that holds the activity.
 */
public final class ActivityListener implements MapHost.OnInfoWindowClickListener {

    public final Activity activity;

    public ActivityListener(Activity activity) {
        this.activity = activity;
    }

    /** A tagged marker opens its route's details; a tag that is not a MarkerInfo makes the cast throw. */
    @Override
    public void onInfoWindowClick(Marker marker) {
        // the marker's tag is read through the binder on every access
        Object route = marker.getTag();
        if (route != null) {
            Logger.info("open details activity for route - " + marker.getTag());
            activity.startActivity(new Intent(activity, RouteDetailsActivity.class).putExtra("id", ((MarkerInfo) marker.getTag()).getRouteId()));
        }
    }
}
