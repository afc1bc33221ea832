// Stand-in for the Google Maps SDK's Projection (Play services maps is not served here): what the
// map's view shows; every call goes to the map's projection delegate.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.maps.binder.IProjectionDelegate;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Unlike the SDK's class, this offers only getVisibleRegion.
 */
public final class Projection {
    public final IProjectionDelegate delegate;

    public Projection(IProjectionDelegate delegate) {
        this.delegate = delegate;
    }

    public VisibleRegion getVisibleRegion() {
        try {
            return delegate.getVisibleRegion();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
