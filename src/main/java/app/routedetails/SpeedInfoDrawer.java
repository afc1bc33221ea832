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

/**
 * Map-ready callback that shows one info marker for the selected point and refreshes the distance
 * texts. A null point clears the activity's marker reference instead.
 */
public final class SpeedInfoDrawer implements MapReadyCallback {

    @Override
    public final void configure(MapHost map) {
        int defaultValue = RouteDetailsActivity.defaultValue;
        RouteDetailsActivity routeDetailsActivity = this.activity;
        RoutePoint point = this.point;
        Intrinsics.checkNotNullParameter(routeDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(map, "map");
        Marker mapMarker = routeDetailsActivity.mapHelper;
        // b() is called on the previous marker before a new one is added, so at most one info
        // marker is tracked through mapHelper.
        if (mapMarker != null) {
            mapMarker.remove();
        }
        if (point != null) {
            MarkerOptions mar1 = new MarkerOptions();
            Object[] argsSpeed = new Object[2];
            // Stored speed is scaled by 3.6 for the kph label, so 10 m/s shows as 36.
            Double valueSpeed = (double) (point.getSpeed() * 3.6F);
            argsSpeed[0] = valueSpeed == null ? "-" : String.format(Locale.getDefault(), routeDetailsActivity.getString(R.string.speed_single_format), valueSpeed, routeDetailsActivity.getString(R.string.speed_kph));
            argsSpeed[1] = AppUtils.formatBearing(routeDetailsActivity, point.getBearing());
            String str3 = String.format("🚀 %s, 🧭 %s°", argsSpeed);
            mar1.title = str3;
            String str2 = String.format("⌚ %s", point.getRelativeTime(routeDetailsActivity));
            mar1.snippet = str2;
            mar1.position(new LatLng(point.getLatitude(), point.getLongitude()));
            mar1.icon = BitmapDescriptorFactory.defaultMarker(240.0f);
            // The new marker replaces mapHelper, so the next call acts on this marker first.
            routeDetailsActivity.mapHelper = map.addMarker(mar1);
            Marker mapMarker2 = routeDetailsActivity.mapHelper;
            Intrinsics.checkNotNull(mapMarker2);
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
                    // Points with a time at or before the selected point count as covered, so the
                    // selected point itself is included.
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
            // If no points are loaded, an empty list is measured.
            args[0] = AppUtils.formatDistance(routeDetailsActivity, SphericalUtil.computeLength(list == null ? CollectionsKt.emptyList() : list));
            String others = String.format(" \uD83D\uDCCF %s", Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(others, "format(this, *args)");
            routeName.postValue(others);

            // distance remaining after the selected point
            MutableLiveData<String> routeDescription = routeDetailsActivity.getViewModel().routeDescription;
            Object[] type = new Object[1];
            Iterable source2 = (List<RoutePoint>) routeDetailsActivity.getViewModel().points.getValue();
            List destination2_;
            if (source2 == null) {
                destination2_ = null;
            } else {
                ArrayList remaining = new ArrayList<>();
                for (Object element : source2) {
                    // The selected point is also the first remaining point, so the covered and
                    // remaining parts meet there.
                    if (((RoutePoint) element).getTime() >= point.getTime()) {
                        remaining.add(element);
                    }
                }
                ArrayList latLngs2 = new ArrayList<>(remaining.size());
                destination2_ = latLngs2;
                for (RoutePoint p : (ArrayList<RoutePoint>) remaining) {
                    Intrinsics.checkNotNullParameter(p, "p");
                    latLngs2.add(new LatLng(p.getLatitude(), p.getLongitude()));
                }
            }
            type[0] = AppUtils.formatDistance(routeDetailsActivity, SphericalUtil.computeLength(destination2_ == null ? CollectionsKt.emptyList() : destination2_));
            String types = String.format(" \uD83D\uDCCF %s", Arrays.copyOf(type, 1));
            Intrinsics.checkNotNullExpressionValue(types, "format(this, *args)");
            routeDescription.postValue(types);
        } else {
            // Only the reference is cleared here; b() was already called on the old marker above.
            routeDetailsActivity.mapHelper = null;
        }
    }
    public final RouteDetailsActivity activity;

    public final RoutePoint point;

    public SpeedInfoDrawer(RouteDetailsActivity routeDetailsActivity, RoutePoint routePoint) {
        this.activity = routeDetailsActivity;
        this.point = routePoint;
    }
}
