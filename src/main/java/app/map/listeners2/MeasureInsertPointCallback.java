/*
 * Map-ready callback that adds a measure point at the current camera centre and then scrolls the
 * camera. It appends a new MeasurePoint to the view model's current list in place and posts that
 * list so observers see the change. It then animates the camera 36 dp along each screen axis. A
 * missing viewModel throws before anything changes.
 */
package app.map.listeners2;

import android.os.RemoteException;
import android.util.TypedValue;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.obrevia.MeasureActivity;

import app.map.ui.MapSettingsViewModel;
import app.route2.MeasurePoint;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import logging.Logger;
import runtime.Checks;
import streetview.MapHost;
import streetview.MapReadyCallback;

import java.util.Date;
import java.util.List;

public final class MeasureInsertPointCallback implements MapReadyCallback {
    public final MeasureActivity activity;

    public MeasureInsertPointCallback(MeasureActivity measureActivity) {
        this.activity = measureActivity;
    }

    @Override
    public final void onMapReady(MapHost mapHost) {
        MeasureActivity measureActivity = this.activity;
        Checks.checkNotNullParameter(measureActivity, "this$0");
        Checks.checkNotNullParameter(mapHost, "map");
        Logger.log.debug("processing insert new point at " + mapHost.getCameraPosition().target);
        MapSettingsViewModel mapSettingsViewModel = measureActivity.viewModel;
        List<MeasurePoint> list = null;
        // viewModel must be set before the map becomes ready, or this throws.
        if (mapSettingsViewModel == null) {
            Checks.throwUninitializedProperty("viewModel");
            throw null;
        }
        LatLng latLng = mapHost.getCameraPosition().target;
        Checks.checkNotNullExpressionValue(latLng, "map.cameraPosition.target");
        MutableLiveData<List<MeasurePoint>> pointsData = mapSettingsViewModel.points;
        // The list is changed in place and then posted. When there is no current list, nothing is
        // added and null is posted.
        List<MeasurePoint> current = pointsData.getValue();
        if (current != null) {
            // Only the latitude and longitude come from the camera target. Both dates are the
            // current time and every other field is a fixed default.
            current.add(new MeasurePoint(null, 0L, new Date(), new Date(), 0L, latLng.latitude, latLng.longitude, 0.0d, 0.0f, -1.0f, 0.0f, 0L, 0.0f, 0.0f, 0L, 0.0f, 0.0f, 0L));
            list = current;
        }
        // Posting the same list object still notifies observers, because LiveData does not compare
        // the new value with the old. With no current list, null is posted.
        pointsData.postValue(list);
        // 36 dp in pixels; for example, at density 2.0 this is 72 px.
        float applyDimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                36.0f, measureActivity.getResources().getDisplayMetrics());
        // The same 36 dp computed again for the vertical scroll.
        float applyDimension2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                36.0f, measureActivity.getResources().getDisplayMetrics());
        CameraUpdate cameraChange;
        // The scrollBy call can throw the checked RemoteException, which is rethrown unchecked as
        // RuntimeRemoteException.
        try {
            cameraChange = new CameraUpdate(CameraUpdateFactory.delegate().scrollBy(applyDimension, applyDimension2));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        mapHost.animateCamera(cameraChange);
    }
}
