package app.maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.model.ViewportRegion;

/**
 * Maps between the screen and the map; it is obtained from the map's getProjection call.
 */
public interface IProjectionDelegate extends IInterface {
  ViewportRegion getVisibleRegion() throws RemoteException;
}
