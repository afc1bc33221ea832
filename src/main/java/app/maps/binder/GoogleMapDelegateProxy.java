/*
 * Binds the map delegate interface to a binder under the IGoogleMapDelegate descriptor. Every
 * interface method here throws a RemoteException and never transacts with that binder. Callers see
 * each map operation fail the way a broken remote call would, so they must handle RemoteException
 * around any call through this class.
 */
package app.maps.binder;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import app.dynamic.WrappedObject;
import app.maps.internal.BaseProxy;
import app.maps.internal.IPolygonDelegate;
import com.google.android.gms.maps.model.PolygonOptions;
import mapsinternal.IPolylineDelegate;
import parcel.IMarkerDelegate;

/**
 * The map delegate of a maps module in another process. The maps module here runs in this
 * process and its maps are used directly, so every call through this proxy fails.
 */
public final class GoogleMapDelegateProxy extends BaseProxy implements IGoogleMapDelegate {

    public GoogleMapDelegateProxy(IBinder iBinder) {
        // BaseProxy writes this descriptor as the interface token of each parcel it obtains.
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    /**
     * Builds a new exception on each call, so each thrown exception carries the stack trace of the
     * method that failed.
     */
    private static RemoteException unavailable() {
        return new RemoteException("no maps module in another process");
    }

    @Override
    public IMarkerDelegate addMarker(MarkerOptions markerOptions) throws RemoteException {
        // Throws before any parcel is obtained, so no marker delegate is returned and nothing is
        // sent to the binder.
        throw unavailable();
    }

    @Override
    public IPolylineDelegate addPolyline(PolylineOptions polylineOptions) throws RemoteException {
        throw unavailable();
    }

    @Override
    public IPolygonDelegate addPolygon(PolygonOptions polygonOptions) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void animateCamera(WrappedObject cameraUpdate) throws RemoteException {
        // The wrapped camera update is neither unwrapped nor sent, so the camera does not move.
        throw unavailable();
    }

    @Override
    public boolean setMapStyle(MapStyleOptions mapStyle) throws RemoteException {
        // Throws rather than returning false, so callers get no boolean result at all.
        throw unavailable();
    }

    @Override
    public void clear() throws RemoteException {
        throw unavailable();
    }

    @Override
    public CameraPosition getCameraPosition() throws RemoteException {
        // No camera position is ever returned; a caller that needs one must catch the exception.
        throw unavailable();
    }

    @Override
    public int getMapType() throws RemoteException {
        // No map type value comes back, not even a default one.
        throw unavailable();
    }

    @Override
    public IProjectionDelegate getProjection() throws RemoteException {
        throw unavailable();
    }

    @Override
    public IUiSettingsDelegate getUiSettings() throws RemoteException {
        throw unavailable();
    }

    @Override
    public void moveCamera(WrappedObject cameraUpdate) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setMapType(int mapType) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener onCameraMoveStartedListener) throws RemoteException {
        // The listener setters register nothing: the listener is dropped and never called back.
        throw unavailable();
    }

    @Override
    public void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapter infoWindowAdapter) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setOnCameraIdleListener(OnCameraIdleListener onCameraIdleListener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener onInfoWindowClickListener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener onMyLocationButtonClickListener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setOnPolylineClickListener(OnPolylineClickListener onPolylineClickListener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setOnMapClickListener(OnMapClickListener onMapClickListener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setOnMapLoadedCallback(OnMapLoadedCallback onMapLoadedCallback) throws RemoteException {
        // The callback is dropped, so it never fires.
        throw unavailable();
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void setTrafficEnabled(boolean enabled) throws RemoteException {
        // Neither of these setters changes any state; both only throw.
        throw unavailable();
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) throws RemoteException {
        // The flag is not applied anywhere.
        throw unavailable();
    }
}
