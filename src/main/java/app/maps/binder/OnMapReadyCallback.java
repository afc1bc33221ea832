/*
 * Binder interface through which the remote side delivers a ready map delegate.
 */
package app.maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnMapReadyCallback extends IInterface {

   void onMapReady(IGoogleMapDelegate delegate) throws RemoteException;
}
