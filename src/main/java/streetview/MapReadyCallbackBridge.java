/*
 * Adapts a local OnMapReadyCallback to the map-ready binder stub: when the stub's onMapReady
 * fires, the binder map delegate is wrapped in a new MapHost and handed on.
 */
package streetview;

import android.os.RemoteException;

import app.maps.binder.IGoogleMapDelegate;
import app.maps.binder.OnMapReadyCallbackStub;

public final class MapReadyCallbackBridge extends OnMapReadyCallbackStub {
    public final OnMapReadyCallback delegate;

    public MapReadyCallbackBridge(OnMapReadyCallback onMapReadyCallback) {
        this.delegate = onMapReadyCallback;
    }

    @Override // app.maps.binder.OnMapReadyCallbackStub
    public final void onMapReady(IGoogleMapDelegate iGoogleMapDelegate) throws RemoteException {
        this.delegate.onMapReady(new MapHost(iGoogleMapDelegate));
    }
}
