// Stand-in for the Google Maps SDK's Marker (Play services maps is not served here): a marker on
// the map; every call goes to its delegate in the map.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

import java.util.Objects;

import lifecycle.ObjectHandle;
import parcel.IMarkerDelegate;

public class Marker {
    public final IMarkerDelegate delegate;

    public Marker(IMarkerDelegate delegate) {
        this.delegate = Objects.requireNonNull(delegate, "null reference");
    }

    public void remove() {
        try {
            delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public String getId() {
        try {
            return delegate.getId();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public String getTitle() {
        try {
            return delegate.getTitle();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setTitle(String title) {
        try {
            delegate.setTitle(title);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public String getSnippet() {
        try {
            return delegate.getSnippet();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setSnippet(String snippet) {
        try {
            delegate.setSnippet(snippet);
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

    @Override
    public boolean equals(Object other) {
        // Compares binder identity locally and cannot throw; the real Marker asks the delegate
        // over the binder and turns a RemoteException into RuntimeRemoteException.
        return other instanceof Marker && ((Marker) other).delegate.asBinder() == delegate.asBinder();
    }

    @Override
    public int hashCode() {
        // Uses the binder's own hash, where the real Marker asks the delegate for it remotely.
        return delegate.asBinder().hashCode();
    }
}
