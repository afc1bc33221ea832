package camera;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import app.maps.binder.ICameraUpdateFactoryDelegate;

/** The map's camera updates under the names the app uses; made by {@link CameraUpdateFactory}. */
public final class CameraUpdates {
    private CameraUpdates() {
    }

    public static CameraUpdate zoomTo(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return CameraUpdateFactory.zoomTo(zoom);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return CameraUpdateFactory.newLatLng(latLng);
    }

    public static ICameraUpdateFactoryDelegate delegate() {
        return CameraUpdateFactory.delegate();
    }
}
