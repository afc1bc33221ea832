/*
 * Draws a recorded route on a map once the map is ready. configure first builds a
 * latitude/longitude box around the way points, then marks the first and last point on routes of
 * more than two points, then splits the path into polylines coloured by speed band. Last, if the
 * activity's view model still reports loading, it centres the camera on the box and clears that
 * flag. The route supplies speedMax, which sets the width of each band, and the activity supplies
 * colours, zoom and the loading state.
 */
package app.routedetails;

import androidx.core.content.ContextCompat;

import com.MpFish.ObreVia.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.obrevia.action.details.RouteDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.route2.Point;
import app.route2.Route;
import app.route2.RoutePoint;

import streetview.MapHost;
import streetview.MapReadyCallback;

public final class PolylineRouteDrawer implements MapReadyCallback {

    @Override
    public final void configure(MapHost map) {
        // The fields are copied into locals. The map and each field are checked, so a null one
        // stops configure with an exception before anything is drawn.
        List list = this.wayPoints;
        Route route_ = this.route;
        RouteDetailsActivity activity_2 = this.activity;
        Intrinsics.checkNotNullParameter(route_, "$route");
        Intrinsics.checkNotNullParameter(activity_2, "this$0");
        Intrinsics.checkNotNullParameter(map, "map");
        Intrinsics.checkNotNullExpressionValue(list, "wayPoints");

        // bounding box of all way points, allowing it to wrap across the antimeridian
        Iterator it = list.iterator();
        // Latitudes start at opposite infinities so that the first point sets both. Longitude
        // starts as NaN to mean "no point yet", because once the box wraps its west and east edges
        // are not a plain min and max.
        double southern = Double.POSITIVE_INFINITY;
        double northern = Double.NEGATIVE_INFINITY;
        double western = Double.NaN;
        double eastern = western;
        while (it.hasNext()) {
            RoutePoint point = (RoutePoint) it.next();
            Intrinsics.checkNotNullParameter(point, "p");
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            southern = Math.min(southern, latLng.latitude);
            northern = Math.max(northern, latLng.latitude);
            double longitude = latLng.longitude;
            // A non-wrapping box (western <= eastern) holds a longitude between its edges. A
            // wrapping box holds one at or east of western, or at or west of eastern. Only points
            // outside the box widen it.
            if (Double.isNaN(western)) {
                western = longitude;
                eastern = longitude;
            } else if (western <= eastern
                    ? !(western <= longitude) || !(longitude <= eastern)
                    : !(western <= longitude) && !(longitude <= eastern)) {
                // widen towards the nearer side
                if ((western - longitude + 360.0) % 360.0 < (longitude - eastern + 360.0) % 360.0) {
                    // The two terms are how many degrees the west edge and the east edge would
                    // have to move to reach the point, and the smaller move wins. Example: western
                    // -175, eastern -170 and longitude 175 give 10 against 345, so western becomes
                    // 175 and the box wraps across the antimeridian.
                    western = longitude;
                } else {
                    eastern = longitude;
                }
            }
        }
        // An empty way-point list leaves western NaN, so configure ends here before any marker or
        // line is added.
        if (Double.isNaN(western)) throw new IllegalStateException("no included points");
        LatLngBounds bounds = new LatLngBounds(new LatLng(southern, western), new LatLng(northern, eastern));

        // Routes of one or two points get no start or end markers. Hue 120 gives a green marker
        // for the first point and the last point gets the red one.
        if (list.size() > 2) {
            MarkerOptions markerOptions1 = new MarkerOptions();
            markerOptions1.icon = BitmapDescriptorFactory.defaultMarker(120.0f);
            Point first = (Point) list.get(0);
            Intrinsics.checkNotNullParameter(first, "p");
            markerOptions1.position(new LatLng(first.getLatitude(), first.getLongitude()));
            map.addMarker(markerOptions1);
            MarkerOptions markerOptions2 = new MarkerOptions();
            markerOptions2.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
            Point last = (Point) list.get(list.size() - 1);
            Intrinsics.checkNotNullParameter(last, "p");
            markerOptions2.position(new LatLng(last.getLatitude(), last.getLongitude()));
            map.addMarker(markerOptions2);
        }

        ArrayList<PolylineOptions> segments = new ArrayList<>();
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width = 16.0f;
        polylineOptions.clickable = false;

        // Each band is a quarter of the route's speedMax wide, and computeDivisions gives each
        // point an int division for that width. Any division other than 1, 2 or 3 is drawn with
        // speed_4.
        float roadSegmentSize = route_.speedMax / 4.0f;
        // Starting at -1 sends the first point into the change branch, unless computeDivisions
        // returns -1 for it. There the still-empty segment only receives its colour.
        int lastDivision = -1;
        for (RoutePoint point : (List<RoutePoint>) list) {
            int division = point.computeDivisions(roadSegmentSize);
            // Example: divisions 1, 1, 2 for points A, B and C give a band-1 segment A-B-C and a
            // band-2 segment that starts at C, so C is shared by both lines.
            if (lastDivision != division) {
                Collection points = polylineOptions.points;
                Intrinsics.checkNotNullExpressionValue(points, "polylineOptions.points");
                // A band change closes the current segment if it has points. It is coloured for
                // the band it held and ends with the current point, so it meets the next segment
                // without a gap.
                if (!points.isEmpty()) {
                    int color;
                    switch (lastDivision) {
                        case 1:
                            color = ContextCompat.getColor(activity_2, R.color.speed_1);
                            break;
                        case 2:
                            color = ContextCompat.getColor(activity_2, R.color.speed_2);
                            break;
                        case 3:
                            color = ContextCompat.getColor(activity_2, R.color.speed_3);
                            break;
                        default:
                            color = ContextCompat.getColor(activity_2, R.color.speed_4);
                            break;
                    }
                    polylineOptions.color = color;
                    Objects.requireNonNull(polylineOptions.points, "point must not be null.");
                    polylineOptions.points.add(new LatLng(point.getLatitude(), point.getLongitude()));
                    segments.add(polylineOptions);
                    polylineOptions = new PolylineOptions();
                    polylineOptions.width = 16.0f;
                }
                // Each segment, the first too, takes the colour of the band it starts in.
                int newDivision = point.computeDivisions(roadSegmentSize);
                polylineOptions.color = (newDivision == 1 ? ContextCompat.getColor(activity_2, R.color.speed_1) : newDivision == 2 ? ContextCompat.getColor(activity_2, R.color.speed_2) : newDivision == 3 ? ContextCompat.getColor(activity_2, R.color.speed_3) : ContextCompat.getColor(activity_2, R.color.speed_4));
                // The new segment also starts with this point, which the add below puts in.
                lastDivision = point.computeDivisions(roadSegmentSize);
            }
            Objects.requireNonNull(polylineOptions.points, "point must not be null.");
            polylineOptions.points.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        Object value = polylineOptions.points;
        Intrinsics.checkNotNullExpressionValue(value, "polylineOptions.points");
        // The loop closes segments only when the band changes, so the last open one is added here,
        // and only if it holds points.
        if (!((Collection) value).isEmpty()) {
            segments.add(polylineOptions);
        }
        for (PolylineOptions segment : segments) {
            map.addPolyline(segment);
        }

        // The camera moves only when loading is exactly TRUE. Setting it to FALSE afterwards keeps
        // later configure calls from moving the camera again until loading is set back to TRUE.
        if (Intrinsics.areEqual(activity_2.getViewModel().loading.getValue(), Boolean.TRUE)) {
            // centre of the bounds, unwrapping the east edge when it crosses the antimeridian
            LatLng southwest = bounds.southwest;
            LatLng northeast = bounds.northeast;
            double centerLatitude = (southwest.latitude + northeast.latitude) / 2.0;
            double east = northeast.longitude;
            double west = southwest.longitude;
            // When the box wraps, west exceeds east, so 360 is added to east before averaging.
            // Example: west 175 and east -170 give (190 + 175) / 2 = 182.5, which LatLng
            // normalises to -177.5.
            double unwrappedEast = !(west <= east) ? east + 360.0 : east;
            LatLng center = new LatLng(centerLatitude, (unwrappedEast + west) / 2.0);
            Number value2 = (Float) activity_2.getViewModel().getZoom().getValue();
            // The view model's stored zoom is reused when it is set; otherwise zoom 16 is used.
            activity_2.moveToCurrentLocation(map, CameraUpdateFactory.newLatLngZoom(center, (value2 == null ? Float.valueOf(16.0f) : value2).floatValue()));
            activity_2.getViewModel().loading.setValue(Boolean.FALSE);
        }
    }
    public final List wayPoints;

    public final Route route;

    public final RouteDetailsActivity activity;

    public PolylineRouteDrawer(List wayPoints, Route route, RouteDetailsActivity activity) {
        this.wayPoints = wayPoints;
        this.route = route;
        this.activity = activity;
    }
}
