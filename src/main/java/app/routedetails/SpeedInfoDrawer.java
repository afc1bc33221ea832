/*
 * Shows details for one selected route point. configure first removes the info marker the activity
 * tracks. For a non-null point it then adds a marker titled with speed and bearing, with the
 * relative time as snippet, and opens its info window. It also posts the distance covered up to
 * the point into routeName and the distance left after it into routeDescription, both measured
 * over the view model's loaded points and chosen by time against the selected point.
 */
package app.routedetails;

import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;

import com.MpFish.ObreVia.R;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.obrevia.action.details.RouteDetailsActivity;

import com.google.maps.android.SphericalUtil;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.route2.RoutePoint;

import app.util.AppUtils;

import streetview.MapHost;
import streetview.MapReadyCallback;

public final class SpeedInfoDrawer implements MapReadyCallback {

    @Override
    public final void configure(MapHost map) {
        RouteDetailsActivity routeDetailsActivity = this.activity;
        RoutePoint point = this.point;
        Intrinsics.checkNotNullParameter(routeDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(map, "map");
        Marker mapMarker = routeDetailsActivity.marker;
        // remove() is called on the previous marker before a new one is added, so at most one info
        // marker is tracked through the activity's marker.
        if (mapMarker != null) {
            mapMarker.remove();
        }
        if (point != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            Object[] argsSpeed = new Object[2];
            // The factor 3.6 converts a metres-per-second speed to kilometres per hour, the unit
            // named by speed_kph; a speed of 10 becomes 36.
            Double valueSpeed = (double) (point.getSpeed() * 3.6F);
            argsSpeed[0] = valueSpeed == null ? "-" : String.format(Locale.getDefault(), routeDetailsActivity.getString(R.string.speed_single_format), valueSpeed, routeDetailsActivity.getString(R.string.speed_kph));
            argsSpeed[1] = AppUtils.formatBearing(routeDetailsActivity, point.getBearing());
            // The speed text and the formatted bearing fill the two %s slots, in that order.
            String title = String.format("🚀 %s, 🧭 %s°", argsSpeed);
            markerOptions.title = title;
            String snippet = String.format("⌚ %s", point.getRelativeTime(routeDetailsActivity));
            markerOptions.snippet = snippet;
            markerOptions.position(new LatLng(point.getLatitude(), point.getLongitude()));
            // Hue 240 gives a blue marker, unlike the green and red route-end markers.
            markerOptions.icon = BitmapDescriptorFactory.defaultMarker(240.0f);
            // The new marker replaces the activity's, so the next call acts on this marker first.
            routeDetailsActivity.marker = map.addMarker(markerOptions);
            Marker mapMarker2 = routeDetailsActivity.marker;
            Intrinsics.checkNotNull(mapMarker2);
            // The info window is opened through the marker's delegate. A RemoteException from it
            // is rethrown unchecked as RuntimeRemoteException, so configure stops there, before
            // either distance is posted.
            try {
                mapMarker2.delegate.showInfoWindow();
            } catch (RemoteException e1) {
                throw new RuntimeRemoteException(e1);
            }

            // distance covered up to the selected point
            MutableLiveData<String> routeName = routeDetailsActivity.getViewModel().routeName;
            Object[] args = new Object[1];
            Iterable iterable = (List<RoutePoint>) routeDetailsActivity.getViewModel().points.getValue();
            List list;
            if (iterable == null) {
                list = null;
            } else {
                ArrayList passed = new ArrayList<>();
                for (Object element : iterable) {
                    // Points are kept in list order when their time is at or before the selected
                    // point's. The remaining filter below uses >=, so the selected point, and any
                    // point with the same time, falls in both sets, and the two lengths meet at
                    // it.
                    if (((RoutePoint) element).getTime() <= point.getTime()) {
                        passed.add(element);
                    }
                }
                ArrayList latLngs = new ArrayList<>(passed.size());
                list = latLngs;
                for (RoutePoint p : (ArrayList<RoutePoint>) passed) {
                    Intrinsics.checkNotNullParameter(p, "p");
                    latLngs.add(new LatLng(p.getLatitude(), p.getLongitude()));
                }
            }
            // If no points are loaded, an empty list is measured instead.
            args[0] = AppUtils.formatDistance(routeDetailsActivity, SphericalUtil.computeLength(list == null ? CollectionsKt.emptyList() : list));
            String coveredText = String.format(" \uD83D\uDCCF %s", Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(coveredText, "format(this, *args)");
            // postValue hands the text to the main thread later, so observers may see it after
            // configure returns. If two posts come before it runs, only the last is delivered.
            routeName.postValue(coveredText);

            // distance remaining after the selected point
            MutableLiveData<String> routeDescription = routeDetailsActivity.getViewModel().routeDescription;
            Object[] remainingArgs = new Object[1];
            Iterable source2 = (List<RoutePoint>) routeDetailsActivity.getViewModel().points.getValue();
            List remainingPath;
            if (source2 == null) {
                remainingPath = null;
            } else {
                ArrayList remaining = new ArrayList<>();
                for (Object element : source2) {
                    // Inclusive for the same reason as the covered filter, so the remaining path
                    // starts at the selected point.
                    if (((RoutePoint) element).getTime() >= point.getTime()) {
                        remaining.add(element);
                    }
                }
                ArrayList latLngs2 = new ArrayList<>(remaining.size());
                remainingPath = latLngs2;
                for (RoutePoint p : (ArrayList<RoutePoint>) remaining) {
                    Intrinsics.checkNotNullParameter(p, "p");
                    latLngs2.add(new LatLng(p.getLatitude(), p.getLongitude()));
                }
            }
            remainingArgs[0] = AppUtils.formatDistance(routeDetailsActivity, SphericalUtil.computeLength(remainingPath == null ? CollectionsKt.emptyList() : remainingPath));
            String remainingText = String.format(" \uD83D\uDCCF %s", Arrays.copyOf(remainingArgs, 1));
            Intrinsics.checkNotNullExpressionValue(remainingText, "format(this, *args)");
            routeDescription.postValue(remainingText);
        } else {
            // Only the reference is cleared here; remove() was already called on the old marker above.
            routeDetailsActivity.marker = null;
        }
    }
    public final RouteDetailsActivity activity;

    /**
     * Null means no point is selected; configure then only removes and forgets the tracked marker.
     */
    public final RoutePoint point;

    public SpeedInfoDrawer(RouteDetailsActivity routeDetailsActivity, RoutePoint routePoint) {
        this.activity = routeDetailsActivity;
        this.point = routePoint;
    }
}
