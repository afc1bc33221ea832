/*
 * Binder interface for the top-level maps entry: it reports an API version, hands out
 * camera-update and bitmap-descriptor factory delegates, takes a wrapped context with a version
 * for initialization, and creates map and street view fragment delegates from a wrapped activity.
 */
package app.maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.WrappedObject;
import app.maps.internal.BitmapDescriptorFactoryDelegate;

public interface IMapFactoryDelegate extends IInterface {
  int getApiVersion() throws RemoteException;

  ICameraUpdateFactoryDelegate getCameraUpdateFactoryDelegate() throws RemoteException;

  BitmapDescriptorFactoryDelegate getBitmapDescriptorFactoryDelegate() throws RemoteException;

  void initialize(WrappedObject context, int version) throws RemoteException;

  void initializeWithContext(WrappedObject context, int version) throws RemoteException;

  IMapFragmentDelegate newMapFragmentDelegate(WrappedObject activity) throws RemoteException;

  IStreetViewPanoramaFragmentDelegate newStreetViewPanoramaFragmentDelegate(WrappedObject activity) throws RemoteException;
}
