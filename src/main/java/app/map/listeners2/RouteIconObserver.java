package app.map.listeners2;

import androidx.lifecycle.Observer;

import app.binding.MainBindingBase;
import app.logging.Logger;
import app.route2.LocationPoint;
import app.route2.Route;
import app.routedetails.RouteIconMapCallback;
import com.google.android.gms.maps.model.LatLng;
import com.solvivex.toolkitx.core.activity.StandardActivity;
import com.obrevia.MainActivity;
import com.obrevia.action.details.RouteDetailsActivity;

import java.util.Objects;

/**
 * Observer with two kinds: 0 reacts to a new location on main, anything else applies a changed
 * route icon.
 */
public final class RouteIconObserver implements Observer {
    public final int kind;
    public final Object activity;

    public RouteIconObserver(StandardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                {
                    MainActivity mainActivity = (MainActivity) this.activity;
                    LocationPoint location = (LocationPoint) value;
                    // A null location leaves the map and navigation line unchanged.
                    if (location != null) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        mainActivity.getStateViewModel().updateLocation(location);
                        MainBindingBase binding = mainActivity.dataBinding;
                        // refresh the bound property with id 4
                        binding.notifyPropertyChanged(4);
                        binding.executePendingBindings();
                        // The camera only moves if follow-location is on, which MapCameraCallback
                        // checks.
                        mainActivity.mapFragment.getMapAsync(new MapCameraCallback(mainActivity, latLng, 0));
                        // The navigation line is redrawn from the new location to the current
                        // target.
                        mainActivity.getPathViewModel().drawNavigationLine(location, mainActivity.getStateViewModel().target.getValue(), mainActivity.mapFragment);
                    }
                    return;
                }
            default:
                {
                    RouteDetailsActivity detailsActivity = (RouteDetailsActivity) this.activity;
                    String icon = (String) value;
                    Logger.log.info("update icon " + icon + " for route " + String.valueOf(detailsActivity.getViewModel().route.getValue()));
                    Route current = detailsActivity.getViewModel().route.getValue();
                    // A missing route (not loaded yet, or deleted) leaves the icon as it is.
                    if (current != null && !Objects.equals(current.icon, icon)) {
                        Route route = detailsActivity.getViewModel().route.getValue();
                        if (route != null) {
                            route.icon = icon;
                            detailsActivity.getViewModel().routeIcon.setValue(route.loadIcon(detailsActivity));
                            Integer color = route.getColor(detailsActivity);
                            // Color is republished with the icon, falling back to the default
                            // color when none is set.
                            detailsActivity.getViewModel().routeColor.setValue(color == null ? Integer.valueOf(route.getDefaultColor()) : color);
                            detailsActivity.mapFragment.getMapAsync(new RouteIconMapCallback(detailsActivity, route));
                        }
                        detailsActivity.getViewModel().save();
                    }
                    return;
                }
        }
    }
}
