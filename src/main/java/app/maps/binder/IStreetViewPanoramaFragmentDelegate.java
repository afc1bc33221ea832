/*
 * Binder interface with one method per street view panorama fragment lifecycle event.
 * getStreetViewPanoramaAsync registers a ready callback and onCreateView returns the view as a
 * WrappedObject; StreetViewPanoramaFragmentProxy implements it over a binder.
 */
package app.maps.binder;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.WrappedObject;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

import androidx.annotation.Nullable;

public interface IStreetViewPanoramaFragmentDelegate extends IInterface {
  void getStreetViewPanoramaAsync(StreetViewPanoramaReadyCallback callback) throws RemoteException;

  /**
   * Both the panorama options and the saved-state bundle are annotated Nullable here, unlike the
   * Bundle parameters of the other lifecycle methods.
   */
  void onCreate(WrappedObject activity, @Nullable StreetViewPanoramaOptions streetViewPanoramaOptions, @Nullable Bundle bundle) throws RemoteException;

  WrappedObject onCreateView(WrappedObject inflater, WrappedObject container, Bundle bundle) throws RemoteException;

  void onDestroy() throws RemoteException;

  void onInflate(Bundle bundle) throws RemoteException;

  void onLowMemory() throws RemoteException;

  void onPause() throws RemoteException;

  void onRestart() throws RemoteException;

  void onResume() throws RemoteException;

  void onSaveInstanceState(Bundle bundle) throws RemoteException;

  void onStart() throws RemoteException;

  void onStop() throws RemoteException;
}
