package mapsinternal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.WrappedObject;

/** A polyline on the map, as the map delegate hands it out. */
public interface IPolylineDelegate extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolylineDelegate";

    /** Finds the polyline delegate behind a binder; the map runs in this process. */
    static IPolylineDelegate asInterface(IBinder binder) {
        // queryLocalInterface finds only interfaces attached in this process, so a binder from
        // another process gives null, not a proxy.
        return binder == null ? null : (IPolylineDelegate) binder.queryLocalInterface(DESCRIPTOR);
    }

    void remove() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setWrappedTag(WrappedObject tag) throws RemoteException;

    WrappedObject getWrappedTag() throws RemoteException;
}
