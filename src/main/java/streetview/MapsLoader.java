package streetview;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.maps.binder.MapFactory;

/** Readies the maps module's factories for use (Play services' MapsInitializer). */
public final class MapsLoader {
    private MapsLoader() {
    }

    /** Returns 0, or the error code when the maps module is not available. */
    public static int initialize(Context context) {
        try {
            CameraUpdateFactory.initialize(MapFactory.getFactory(context, null).getCameraUpdateFactoryDelegate());
            return 0;
        } catch (GooglePlayServicesNotAvailableException e) {
            return e.errorCode;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
