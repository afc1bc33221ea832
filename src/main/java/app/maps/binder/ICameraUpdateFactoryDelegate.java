/*
 * Binder interface whose methods each build a camera update and return it as a WrappedObject; the
 * map delegate's moveCamera and animateCamera accept such objects to act on the camera.
 */
package app.maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.WrappedObject;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public interface ICameraUpdateFactoryDelegate extends IInterface {
  WrappedObject newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

  WrappedObject newLatLng(LatLng latLng) throws RemoteException;

  WrappedObject newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

  WrappedObject scrollBy(float x, float y) throws RemoteException;

  WrappedObject zoomTo(float zoom) throws RemoteException;
}
