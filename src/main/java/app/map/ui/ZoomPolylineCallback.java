/*
 * Shows the selected route as a green, 12-pixel geodesic line only when the camera is zoomed past
 * 18.5. Zoomed in, it rebuilds the line from the points and swaps it into the view model's
 * selectedRouteLine. Zoomed out, it keeps the existing line but makes it invisible.
 */
package app.map.ui;

import android.graphics.Color;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import util.Checks;

import java.util.Iterator;
import java.util.List;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import app.route2.Point;
import streetview.MapHost;
import streetview.MapReadyCallback;
import validation.Validate;

public final class ZoomPolylineCallback implements MapReadyCallback {

    public final List points;

    public final MapPathViewModel mapPathViewModel;

    public ZoomPolylineCallback(List list, MapPathViewModel mapPathViewModel) {
        this.points = list;
        this.mapPathViewModel = mapPathViewModel;
    }

    @Override
    public final void onMapReady(MapHost mapHost) {
        Iterable iterable = this.points;
        MapPathViewModel mapPathViewModel = this.mapPathViewModel;
        Checks.checkNotNull(mapPathViewModel, "this$0");
        Checks.checkNotNull(mapHost, "map");
        // The line is only drawn when zoomed in far enough; otherwise it is hidden.
        if (mapHost.getCameraPosition().zoom > 18.5f) {
            // The threshold is strict: at zoom 18.5 exactly the line is hidden, while at 18.6 it
            // is built.
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.clickable = false;
            polylineOptions.geodesic = true;
            polylineOptions.color = Color.GREEN;
            polylineOptions.width = 12.0f;
            // Points are joined in list order. Each must be a non-null Point, and an empty list
            // gives an empty line.
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Point locationPoint = (Point) it.next();
                Checks.checkNotNull(locationPoint, "p");
                LatLng latLng = new LatLng(locationPoint.getLatitude(), locationPoint.getLongitude());
                Validate.requireNonNull(polylineOptions.points, "point must not be null.");
                polylineOptions.points.add(latLng);
            }
            // The old line, visible or hidden, is removed before the new one is stored, so zooming
            // in again does not stack lines.
            Polyline mapPolyline = mapPathViewModel.selectedRouteLine;
            if (mapPolyline != null) {
                mapPolyline.remove();
            }
            mapPathViewModel.selectedRouteLine = mapHost.addPolyline(polylineOptions);
            return;
        }
        // Hiding keeps the polyline in selectedRouteLine, so a later zoom-in removes it before
        // adding a fresh one. With no line stored yet, nothing happens.
        Polyline currentLine = mapPathViewModel.selectedRouteLine;
        if (currentLine != null) {
            try {
                currentLine.delegate.setVisible(false);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
    }
}
