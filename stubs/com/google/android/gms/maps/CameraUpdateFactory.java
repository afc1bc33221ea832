// Stand-in for the Google Maps SDK's CameraUpdateFactory (Play services maps is not served here):
// camera moves, made by the maps module's camera update factory once the maps are initialized.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import app.dynamic.WrappedObject;
import app.maps.binder.ICameraUpdateFactoryDelegate;

/**
 * Unlike the SDK's class, this stub has no zoomIn, zoomOut, zoomBy or newLatLngBounds.
 */
public final class CameraUpdateFactory {
    private static ICameraUpdateFactoryDelegate delegate;

    private CameraUpdateFactory() {
    }

    public static void initialize(ICameraUpdateFactoryDelegate factory) {
        delegate = Objects.requireNonNull(factory, "null reference");
    }

    public static ICameraUpdateFactoryDelegate delegate() {
        return Objects.requireNonNull(delegate, "CameraUpdateFactory is not initialized");
    }

    private interface Make {
        WrappedObject make(ICameraUpdateFactoryDelegate factory) throws RemoteException;
    }

    private static CameraUpdate make(Make make) {
        try {
            return new CameraUpdate(make.make(delegate()));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return make(factory -> factory.newCameraPosition(position));
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return make(factory -> factory.newLatLng(latLng));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return make(factory -> factory.newLatLngZoom(latLng, zoom));
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return make(factory -> factory.scrollBy(xPixel, yPixel));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return make(factory -> factory.zoomTo(zoom));
    }
}
