/*
 * Map-ready callback serving two unrelated jobs chosen by kind. Kind 0 pans the main map to a new
 * location while location following is on. Any other kind sets up the route details map and draws
 * that route's marker. Either way the work runs only once the map fragment hands over its map.
 */
package app.map.listeners2;

import com.google.android.gms.maps.CameraUpdateFactory;
import app.route2.Route;
import com.google.android.gms.maps.model.LatLng;
import com.solvivex.toolkitx.core.activity.StandardActivity;
import com.obrevia.MainActivity;
import com.obrevia.action.details.RouteDetailsActivity;
import streetview.MapHost;
import streetview.MapReadyCallback;

import java.util.Objects;

public final class MapCameraCallback implements MapReadyCallback {
    /**
     * Decides how value and value2 are cast: kind 0 needs a MainActivity and a LatLng, any other
     * kind a RouteDetailsActivity and a Route; a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object value;
    public final Object value2;

    public MapCameraCallback(StandardActivity activity, Object value2, int kind) {
        this.kind = kind;
        this.value = activity;
        this.value2 = value2;
    }

    @Override
    public final void onMapReady(MapHost map) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.value;
                    LatLng latLng = (LatLng) this.value2;
                    // Only an explicit TRUE pans the camera; false or a null flag leaves the view
                    // where it is.
                    if (Objects.equals(activity.getStateViewModel().followLocation.getValue(), Boolean.TRUE)) {
                        map.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                    }
                    return;
                }
            default:
                {
                    RouteDetailsActivity activity = (RouteDetailsActivity) this.value;
                    Route route = (Route) this.value2;
                    map.getUiSettings().setZoomControlsEnabled(true);
                    map.getUiSettings().setMapToolbarEnabled(false);
                    // Clearing first removes markers from earlier calls, so only the current
                    // route's marker remains.
                    map.clear();
                    activity.addPointMarker(map, route);
                    return;
                }
        }
    }
}
