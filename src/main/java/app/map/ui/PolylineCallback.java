/*
 * Draws the previous route as a red, 16-pixel geodesic line through a list of points once the map
 * is ready, replacing any line the view model held before. The new line is stored back in the view
 * model's previousRouteLine, which MapSetupCallback first sets to an empty line.
 */
package app.map.ui;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import util.Checks;

import java.util.Iterator;
import java.util.List;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import app.route2.Point;
import streetview.MapHost;
import streetview.MapReadyCallback;
import validation.Validate;

public final class PolylineCallback implements MapReadyCallback {

    public final List points;

    public final MapPathViewModel mapPathViewModel;

    public PolylineCallback(List list, MapPathViewModel mapPathViewModel) {
        this.points = list;
        this.mapPathViewModel = mapPathViewModel;
    }

    @Override
    public final void onMapReady(MapHost mapHost) {
        Iterable iterable = this.points;
        MapPathViewModel mapPathViewModel = this.mapPathViewModel;
        Checks.checkNotNull(mapPathViewModel, "this$0");
        Checks.checkNotNull(mapHost, "map");
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.geodesic = true;
        polylineOptions.color = Color.RED;
        polylineOptions.width = 16.0f;
        // Points are added in list order, so the line follows the list. Each element is cast to
        // Point and must not be null, and an empty list still yields a line with no points.
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Point locationPoint = (Point) it.next();
            Checks.checkNotNull(locationPoint, "p");
            LatLng latLng = new LatLng(locationPoint.getLatitude(), locationPoint.getLongitude());
            Validate.requireNonNull(polylineOptions.points, "point must not be null.");
            polylineOptions.points.add(latLng);
        }
        // The old line is removed before the new one is added; without this, each call would leave
        // another line on the map.
        Polyline mapPolyline = mapPathViewModel.previousRouteLine;
        if (mapPolyline != null) {
            mapPolyline.remove();
        }
        mapPathViewModel.previousRouteLine = mapHost.addPolyline(polylineOptions);
    }
}
