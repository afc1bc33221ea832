// Stand-in for the Google Maps SDK's Polyline (Play services maps is not served here): a line on
// the map; every call goes to its delegate in the map.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import java.util.Objects;

import lifecycle.ObjectHandle;
import mapsinternal.IPolylineDelegate;

public class Polyline {
    public final IPolylineDelegate delegate;

    public Polyline(IPolylineDelegate delegate) {
        this.delegate = Objects.requireNonNull(delegate, "null reference");
    }

    public void remove() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public Object getTag() {
        try {
            return ObjectHandle.unwrap(delegate.getWrappedTag());
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setTag(Object tag) {
        try {
            delegate.setWrappedTag(new ObjectHandle<>(tag));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
