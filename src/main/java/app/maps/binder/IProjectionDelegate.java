/*
 * Binder interface exposing just the map's current visible region, implemented by ProjectionProxy.
 */
package app.maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.VisibleRegion;

public interface IProjectionDelegate extends IInterface {
  VisibleRegion getVisibleRegion() throws RemoteException;
}
