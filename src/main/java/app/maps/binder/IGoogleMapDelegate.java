/*
 * Binder interface for driving one map: adding markers, polylines and polygons, moving the camera,
 * changing style and type, and registering event listeners. Camera moves take a WrappedObject
 * camera update, such as those built by ICameraUpdateFactoryDelegate. The projection and UI
 * settings are reached through further delegate interfaces returned by getProjection and
 * getUiSettings. Every method can throw RemoteException because calls cross a binder.
 */
package app.maps.binder;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.WrappedObject;
import parcel.IMarkerDelegate;
import app.maps.internal.IPolygonDelegate;
import com.google.android.gms.maps.model.PolygonOptions;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import androidx.annotation.Nullable;

import mapsinternal.IPolylineDelegate;

public interface IGoogleMapDelegate extends IInterface {
  /**
   * Each add method returns a delegate interface for the shape it created rather than a plain
   * value.
   */
  IMarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException;

  IPolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException;

  IPolygonDelegate addPolygon(PolygonOptions polygonOptions) throws RemoteException;

  void animateCamera(WrappedObject cameraUpdate) throws RemoteException;

  /**
   * Style options may be null per the annotation, and the call reports a boolean result.
   */
  boolean setMapStyle(@Nullable MapStyleOptions mapStyle) throws RemoteException;

  void clear() throws RemoteException;

  CameraPosition getCameraPosition() throws RemoteException;

  /**
   * Map type is exchanged as a plain int in both getMapType and setMapType.
   */
  int getMapType() throws RemoteException;

  IProjectionDelegate getProjection() throws RemoteException;

  IUiSettingsDelegate getUiSettings() throws RemoteException;

  void moveCamera(WrappedObject cameraUpdate) throws RemoteException;

  void setMapType(int mapType) throws RemoteException;

  /**
   * Every listener and callback setter is annotated Nullable, so null is an allowed argument for
   * these registrations.
   */
  void setOnCameraMoveStartedListener(@Nullable OnCameraMoveStartedListener onCameraMoveStartedListener) throws RemoteException;

  void setOnMapLongClickListener(@Nullable OnMapLongClickListener onMapLongClickListener) throws RemoteException;

  void setInfoWindowAdapter(@Nullable InfoWindowAdapter infoWindowAdapter) throws RemoteException;

  void setOnCameraIdleListener(@Nullable OnCameraIdleListener onCameraIdleListener) throws RemoteException;

  void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener onInfoWindowClickListener) throws RemoteException;

  void setOnMyLocationButtonClickListener(@Nullable OnMyLocationButtonClickListener onMyLocationButtonClickListener) throws RemoteException;

  void setOnPolylineClickListener(@Nullable OnPolylineClickListener onPolylineClickListener) throws RemoteException;

  void setOnMapClickListener(@Nullable OnMapClickListener onMapClickListener) throws RemoteException;

  void setOnMapLoadedCallback(@Nullable OnMapLoadedCallback onMapLoadedCallback) throws RemoteException;

  void setOnMarkerClickListener(@Nullable OnMarkerClickListener onMarkerClickListener) throws RemoteException;

  void setTrafficEnabled(boolean enabled) throws RemoteException;

  void setMyLocationEnabled(boolean enabled) throws RemoteException;
}
