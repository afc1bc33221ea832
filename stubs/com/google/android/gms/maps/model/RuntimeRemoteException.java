// Stand-in for the Google Maps SDK's RuntimeRemoteException (Play services maps is not served
// here): a failed map binder call, unchecked.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
