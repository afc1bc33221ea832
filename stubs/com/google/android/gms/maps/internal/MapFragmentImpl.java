// Stand-in for the Play services maps module's map fragment delegate: makes the map's view and
// hands the map to the map-ready callbacks, by binder transaction, once the view exists.
package com.google.android.gms.maps.internal;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import com.google.android.gms.maps.GoogleMapOptions;

import java.util.ArrayList;
import java.util.List;

import app.dynamic.WrappedObject;
import app.maps.binder.IMapFragmentDelegate;
import app.maps.binder.OnMapReadyCallback;
import lifecycle.ObjectHandle;

final class MapFragmentImpl extends Binder implements IMapFragmentDelegate {
    private final GoogleMapImpl map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    MapFragmentImpl(Activity activity) {
        map = new GoogleMapImpl(activity);
        attachInterface(this, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public MapFragmentImpl asBinder() {
        return this;
    }

    @Override
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map.view == null) {
            pending.add(callback);
        } else {
            deliver(callback);
        }
    }

    /** Posted, as the maps module does, so the map arrives after the caller's own setup. */
    private void deliver(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> map.transact(callback, data -> data.writeStrongBinder(map)));
    }

    @Override
    public WrappedObject onCreateView(WrappedObject inflater, WrappedObject container, Bundle bundle) {
        map.view = new MapView(((LayoutInflater) ObjectHandle.unwrap(inflater)).getContext(), map);
        for (OnMapReadyCallback callback : pending) {
            deliver(callback);
        }
        pending.clear();
        return new ObjectHandle<>(map.view);
    }

    // The map keeps no state that the fragment's other lifecycle steps would change.
    @Override
    public void onCreate(WrappedObject activity, GoogleMapOptions googleMapOptions, Bundle bundle) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onInflate(Bundle bundle) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
