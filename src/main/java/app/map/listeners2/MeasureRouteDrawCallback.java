/*
 * Map-ready callback that redraws the whole measured route from a list of MeasurePoint. It clears
 * the map and the activity's marker list and removes the old polyline. It then walks the points in
 * order and gives each one a numbered pin. Each point after the first also gets a label, halfway
 * from the previous point, showing distance and bearings. All positions feed one red geodesic
 * polyline, which is stored back on the activity. Pins and labels are tagged with
 * MeasureMarkerInfo holding the point index, with second value 2 for pins and 1 for labels. Only
 * pins go into the activity's markers list; labels are not kept.
 */
package app.map.listeners2;

import android.graphics.Color;
import android.util.TypedValue;

import com.google.android.gms.maps.model.LatLng;
import com.obrevia.MeasureActivity;

import app.dialogs.MeasureMarkerInfo;
import app.map.ui.MapSettingsViewModel;
import app.route2.MeasurePoint;
import compat.CollectionChecks;
import descriptors.MarkerIcons;
import icons.IconFactory;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.MarkerOptions;
import runtime.Checks;
import com.google.android.gms.maps.model.BitmapDescriptor;
import streetview.MapHost;
import streetview.MapReadyCallback;
import geo.GeoUtils;

import java.util.List;
import java.util.Objects;

public final class MeasureRouteDrawCallback implements MapReadyCallback {
    public final MeasureActivity activity;
    public final List points;

    public MeasureRouteDrawCallback(MeasureActivity measureActivity, List list) {
        this.activity = measureActivity;
        this.points = list;
    }

    @Override
    public final void onMapReady(MapHost mapHost) {
        MeasureActivity measureActivity = this.activity;
        List list = this.points;
        Checks.checkNotNullParameter(measureActivity, "this$0");
        Checks.checkNotNullParameter(mapHost, "map");
        // clear removes every shape from the map, so the markers list is emptied next to keep it
        // in step.
        mapHost.clear();
        measureActivity.markers.clear();
        // The stored polyline is removed as well, and the field is replaced at the end.
        Polyline mapPolyline = measureActivity.polyline;
        if (mapPolyline != null) {
            mapPolyline.remove();
        }
        PolylineOptions lineOptions = new PolylineOptions();
        // Geodesic segments follow great circles, and clickable lets the line receive clicks. The
        // width is 4 dp, for example 8 px at density 2.0.
        lineOptions.geodesic = true;
        lineOptions.clickable = true;
        lineOptions.color = Color.RED;
        lineOptions.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4.0f, measureActivity.getResources().getDisplayMetrics());
        Checks.checkNotNullExpressionValue(list, "it");
        // index counts from zero, and next is the one-based number used in the pin title.
        int index = 0;
        for (Object obj : list) {
            int next = index + 1;
            // Guards the counter against wrapping negative past Integer.MAX_VALUE elements.
            if (index < 0) {
                CollectionChecks.throwIndexOverflow();
                throw null;
            }
            MeasurePoint measurePoint = (MeasurePoint) obj;
            List<Marker> markers = measureActivity.markers;
            MarkerOptions pinOptions = new MarkerOptions();
            // viewModel is read on each pass, and a missing one throws mid-loop after earlier pins
            // were already added.
            MapSettingsViewModel mapSettingsViewModel = measureActivity.viewModel;
            if (mapSettingsViewModel == null) {
                Checks.throwUninitializedProperty("viewModel");
                throw null;
            }
            // The selection is read again for every point, so a change made during the loop would
            // affect later pins.
            Integer selected = mapSettingsViewModel.selectedIndex.getValue();
            // The selected index gets hue 240. Otherwise point 0 gets hue 120 and the rest get the
            // default marker. For example, with selection 0, point 0 uses 240; with no selection,
            // point 0 uses 120 and point 1 uses the default.
            pinOptions.icon = (selected == null || selected.intValue() != index ? index == 0 ? MarkerIcons.coloredMarker(120.0f) : MarkerIcons.defaultMarker() : MarkerIcons.coloredMarker(240.0f));
            pinOptions.position = new LatLng(measurePoint.getLatitude(), measurePoint.getLongitude());
            // One-based titles: index 0 shows "#1".
            pinOptions.title = "#" + next;
            Marker marker = mapHost.addMarker(pinOptions);
            Checks.checkNotNull(marker);
            marker.setTag(new MeasureMarkerInfo(index, 2));
            markers.add(marker);
            // Each label describes the segment that ends at this point, so point 0 has none.
            if (index > 0) {
                LatLng latLng = new LatLng(((MeasurePoint) list.get(index - 1)).getLatitude(),
                        ((MeasurePoint) list.get(index - 1)).getLongitude());
                LatLng latLng2 = new LatLng(measurePoint.getLatitude(), measurePoint.getLongitude());
                // Shows the distance to two decimals, then the bearing each way, for example
                // "125.40 m. (90°/270°)".
                String label = String.format("%.2f m. (%.0f°/%.0f°)",
                        GeoUtils.distance(latLng, latLng2),
                        MeasureActivity.computeBearing(latLng, latLng2), MeasureActivity.computeBearing(latLng2, latLng));
                IconFactory iconFactory = measureActivity.iconFactory;
                if (iconFactory == null) {
                    Checks.throwUninitializedProperty("iconFactory");
                    throw null;
                }
                BitmapDescriptor labelIcon = MarkerIcons.fromBitmap(iconFactory.makeIcon(label));
                MarkerOptions labelOptions = new MarkerOptions();
                // The label sits at the plain average of the two coordinates, for example (10, 20)
                // and (12, 24) give (11, 22).
                labelOptions.position = new LatLng(
                        (((MeasurePoint) list.get(index - 1)).getLatitude() + measurePoint.getLatitude()) / 2.0d,
                        (((MeasurePoint) list.get(index - 1)).getLongitude() + measurePoint.getLongitude()) / 2.0d);
                labelOptions.icon = labelIcon;
                IconFactory iconFactory2 = measureActivity.iconFactory;
                if (iconFactory2 == null) {
                    Checks.throwUninitializedProperty("iconFactory");
                    throw null;
                }
                float anchorU = iconFactory2.anchor(0.5f, 1.0f);
                IconFactory iconFactory3 = measureActivity.iconFactory;
                if (iconFactory3 == null) {
                    Checks.throwUninitializedProperty("iconFactory");
                    throw null;
                }
                float anchorV = iconFactory3.anchor(1.0f, 0.5f);
                labelOptions.anchorU = anchorU;
                labelOptions.anchorV = anchorV;
                // Labels are drawn at 85% opacity.
                labelOptions.alpha = 0.85f;
                Marker labelMarker = mapHost.addMarker(labelOptions);
                Checks.checkNotNull(labelMarker);
                labelMarker.setTag(new MeasureMarkerInfo(index, 1));
            }
            LatLng latLng3 = new LatLng(measurePoint.getLatitude(), measurePoint.getLongitude());
            // Points are appended in list order, so the line joins consecutive points.
            Objects.requireNonNull(lineOptions.points, "point must not be null.");
            lineOptions.points.add(latLng3);
            index = next;
        }
        // Kept so the next redraw can remove it. An empty list still adds and stores a line with
        // no points.
        measureActivity.polyline = mapHost.addPolyline(lineOptions);
    }
}
