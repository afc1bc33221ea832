// Stand-in for the Google Maps SDK's MapsInitializer (Play services maps is not served here): readies
// the maps module's factories, here the in-process renderer's, for use.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.maps.binder.MapFactory;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns 0, or the error code when the maps module is not available. */
    public static int initialize(Context context) {
        try {
            // Unlike the SDK, this readies only CameraUpdateFactory and not
            // BitmapDescriptorFactory.
            CameraUpdateFactory.initialize(MapFactory.getFactory(context, null).getCameraUpdateFactoryDelegate());
            return 0;
        } catch (GooglePlayServicesNotAvailableException e) {
            return e.errorCode;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
