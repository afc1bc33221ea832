/*
 * Draws a straight blue connector from a route point to a location point once the map is ready,
 * replacing the view model's current routeLine. The line is geodesic, 12 pixels wide and not
 * clickable, with a round cap at the route point and a square cap at the location point.
 */
package app.map.ui;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import util.Checks;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;
import com.google.android.gms.maps.model.SquareCap;
import app.route2.LocationPoint;
import app.route2.RoutePoint;
import streetview.MapHost;
import streetview.MapReadyCallback;
import validation.Validate;

public final class RouteLineCallback implements MapReadyCallback {

    public final RoutePoint routePoint;

    public final LocationPoint locationPoint;

    public final MapPathViewModel mapPathViewModel;

    public RouteLineCallback(RoutePoint routePoint, LocationPoint locationPoint, MapPathViewModel mapPathViewModel) {
        this.routePoint = routePoint;
        this.locationPoint = locationPoint;
        this.mapPathViewModel = mapPathViewModel;
    }

    @Override
    public final void onMapReady(MapHost googleMap) {
        RoutePoint routePoint = this.routePoint;
        LocationPoint locationPoint = this.locationPoint;
        MapPathViewModel mapPathViewModel = this.mapPathViewModel;
        Checks.checkNotNull(mapPathViewModel, "this$0");
        Checks.checkNotNull(googleMap, "map");
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.clickable = false;
        polylineOptions.geodesic = true;
        polylineOptions.color = Color.BLUE;
        polylineOptions.startCap = new RoundCap();
        polylineOptions.endCap = new SquareCap();
        polylineOptions.width = 12.0f;
        // Both points are needed. If either is null, the options keep no points, so an empty line
        // is still added and the previous connector is in effect cleared from the map.
        if (!(routePoint == null || locationPoint == null)) {
            LatLng start = new LatLng(routePoint.getLatitude(), routePoint.getLongitude());
            Validate.requireNonNull(polylineOptions.points, "point must not be null.");
            polylineOptions.points.add(start);
            LatLng end = new LatLng(locationPoint.getLatitude(), locationPoint.getLongitude());
            Validate.requireNonNull(polylineOptions.points, "point must not be null.");
            polylineOptions.points.add(end);
        }
        // Removing the old line before storing the new one keeps just one connector on the map.
        // The new polyline, empty or not, becomes routeLine for the next call.
        Polyline mapPolyline = mapPathViewModel.routeLine;
        if (mapPolyline != null) {
            mapPolyline.remove();
        }
        mapPathViewModel.routeLine = googleMap.addPolyline(polylineOptions);
    }
}
