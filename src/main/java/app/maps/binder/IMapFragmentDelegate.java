/*
 * Binder interface with one method per map fragment lifecycle event. onCreateView returns the view
 * as a WrappedObject, and getMapAsync registers a callback for when the map is ready.
 */
package app.maps.binder;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.WrappedObject;

import com.google.android.gms.maps.GoogleMapOptions;

import androidx.annotation.Nullable;

public interface IMapFragmentDelegate extends IInterface {
  void getMapAsync(OnMapReadyCallback callback) throws RemoteException;

  /**
   * Map options may be null per the annotation.
   */
  void onCreate(WrappedObject activity, @Nullable GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;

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
