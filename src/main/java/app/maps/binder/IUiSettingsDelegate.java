/*
 * Binder interface for toggling map UI features (the toolbar, rotate gestures, zoom controls and
 * the my-location button), each set by one boolean; UiSettingsProxy implements it.
 */
package app.maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

public interface IUiSettingsDelegate extends IInterface {
  void setMapToolbarEnabled(boolean mapToolbarEnabled) throws RemoteException;

  void setRotateGesturesEnabled(boolean rotateGesturesEnabled) throws RemoteException;

  void setZoomControlsEnabled(boolean enabled) throws RemoteException;

  void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;
}
