package parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.WrappedObject;

/** A marker on the map, as the map delegate hands it out. */
public interface IMarkerDelegate extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    /** Finds the marker delegate behind a binder; the map runs in this process. */
    static IMarkerDelegate asInterface(IBinder binder) {
        // A binder from another process gives null here, because queryLocalInterface finds only
        // interfaces attached in this process.
        return binder == null ? null : (IMarkerDelegate) binder.queryLocalInterface(DESCRIPTOR);
    }

    void remove() throws RemoteException;

    String getId() throws RemoteException;

    void setTitle(String title) throws RemoteException;

    String getTitle() throws RemoteException;

    void setSnippet(String snippet) throws RemoteException;

    String getSnippet() throws RemoteException;

    void showInfoWindow() throws RemoteException;

    /**
     * The tag travels as a WrappedObject, and ObjectHandle.unwrap gets the object back in this
     * process.
     */
    void setWrappedTag(WrappedObject tag) throws RemoteException;

    WrappedObject getWrappedTag() throws RemoteException;
}
