// Stand-in for the Play services maps module's entry point (its ICreator, found by the app's
// app.maps.binder.MapFactory): an in-process renderer behind the app's map delegate interfaces.
// It makes map fragments and camera updates; the maps it draws are GoogleMapImpl.
package com.google.android.gms.maps.internal;

import android.app.Activity;
import android.os.Binder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import app.dynamic.WrappedObject;
import app.maps.binder.ICameraUpdateFactoryDelegate;
import app.maps.binder.IMapFactoryDelegate;
import app.maps.binder.IMapFragmentDelegate;
import app.maps.binder.IStreetViewPanoramaFragmentDelegate;
import app.maps.internal.BitmapDescriptorFactoryDelegate;
import lifecycle.ObjectHandle;

public final class CreatorImpl extends Binder
        implements IMapFactoryDelegate, ICameraUpdateFactoryDelegate, BitmapDescriptorFactoryDelegate {
    public static final int API_VERSION = 1;

    /** A camera update: the camera it gives on a map. */
    interface Move {
        CameraPosition apply(GoogleMapImpl map);
    }

    public CreatorImpl() {
        attachInterface(this, "com.google.android.gms.maps.internal.ICreator");
    }

    @Override
    public CreatorImpl asBinder() {
        return this;
    }

    @Override
    public int getApiVersion() {
        return API_VERSION;
    }

    @Override
    public ICameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() {
        return this;
    }

    @Override
    public BitmapDescriptorFactoryDelegate getBitmapDescriptorFactoryDelegate() {
        return this;
    }

    /** The renderer needs no module resources, so there is nothing to set up. */
    @Override
    public void initialize(WrappedObject context, int version) {
    }

    @Override
    public void initializeWithContext(WrappedObject context, int version) {
    }

    @Override
    public IMapFragmentDelegate newMapFragmentDelegate(WrappedObject activity) {
        return new MapFragmentImpl((Activity) ObjectHandle.unwrap(activity));
    }

    @Override
    public IStreetViewPanoramaFragmentDelegate newStreetViewPanoramaFragmentDelegate(WrappedObject activity) throws RemoteException {
        // The real module returns a panorama fragment delegate, but this one always throws.
        throw new RemoteException("this renderer draws no street view");
    }

    private static WrappedObject wrap(Move move) {
        return new ObjectHandle<>(move);
    }

    @Override
    public WrappedObject newCameraPosition(CameraPosition cameraPosition) {
        return wrap(map -> cameraPosition);
    }

    @Override
    public WrappedObject newLatLng(LatLng latLng) {
        return wrap(map -> new CameraPosition(latLng, map.camera.zoom));
    }

    @Override
    public WrappedObject newLatLngZoom(LatLng latLng, float zoom) {
        return wrap(map -> new CameraPosition(latLng, zoom));
    }

    @Override
    public WrappedObject scrollBy(float x, float y) {
        return wrap(map -> new CameraPosition(map.fromScreen(map.width() / 2f + x, map.height() / 2f + y), map.camera.zoom));
    }

    @Override
    public WrappedObject zoomTo(float zoom) {
        return wrap(map -> new CameraPosition(map.camera.target, zoom));
    }
}
