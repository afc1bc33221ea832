/*
 * Observer that redraws the route line. A null or empty point list only removes the line held in
 * previousRouteLine. A non-empty list is drawn through PolylineCallback once the map fragment
 * supplies the map.
 */
package app.map.listeners2;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.SupportMapFragment;
import com.obrevia.MainActivity;

import app.map.ui.MapPathViewModel;
import app.map.ui.PolylineCallback;
import com.google.android.gms.maps.model.Polyline;
import runtime.Checks;

import java.util.List;
import java.util.Objects;

public final class MainRoutePointsObserver implements Observer {
    public final MainActivity activity;

    public MainRoutePointsObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        List list = (List) obj;
        Checks.checkNotNullParameter(mainActivity, "this$0");
        MapPathViewModel locationViewModel = mainActivity.getLocationViewModel();
        SupportMapFragment supportMapFragment = mainActivity.mapFragment;
        Objects.requireNonNull(locationViewModel);
        // The empty case does not use the map fragment, so the old line is removed even without
        // one. previousRouteLine still refers to the removed line afterwards.
        if (list == null || list.isEmpty()) {
            Polyline mapPolyline = locationViewModel.previousRouteLine;
            if (mapPolyline != null) {
                mapPolyline.remove();
                return;
            }
            return;
        }
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(new PolylineCallback(list, locationViewModel));
        }
    }
}
