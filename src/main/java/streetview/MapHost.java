/*
 * Puts GoogleMap's method names over a map delegate, and each map operation runs through call or
 * remote, which rethrow the delegate's checked RemoteException as an unchecked
 * RuntimeRemoteException. Handles the delegate returns are wrapped in Play services model objects
 * (Marker, Polyline, Projection, UiSettings) before they reach the caller. Each listener setter
 * hands the delegate a new bridge around the listener, or null when given null. The nested
 * interfaces give each bridge's callback a type, and three of them let app code write a shorter
 * method that a default method forwards to. Apart from the delegate, the only state is the cached
 * UiSettings.
 */
package streetview;

import android.os.RemoteException;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import app.maps.binder.IGoogleMapDelegate;

/**
 * The map the app talks to (Play services' GoogleMap). Every call goes to the map delegate; the
 * listeners reach it wrapped in binder stubs, which the map calls back by transactions.
 */
public class MapHost extends GoogleMap {
    public final IGoogleMapDelegate delegate;
    /**
     * Filled on the first getUiSettings call and returned from then on.
     */
    private UiSettings uiSettings;

    public MapHost(IGoogleMapDelegate delegate) {
        // A null delegate fails here with a NullPointerException, so no method below needs to
        // check it.
        this.delegate = Objects.requireNonNull(delegate, "null reference");
    }

    /** The listener types as the binder stubs call them; GoogleMap's name after each. */
    public interface OnPanoramaCameraListener { // OnCameraMoveStartedListener
        void onCameraMoveStarted(int reason);
    }

    public interface OnPanoramaChangeListener { // OnInfoWindowClickListener
        void onInfoWindowClick(Marker marker);
    }

    public interface OnPanoramaClickListener { // InfoWindowAdapter
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnPanoramaLoadedListener { // OnMapLoadedCallback
        void onMapLoaded();
    }

    public interface OnPanoramaLongClickListener { // OnMyLocationButtonClickListener
        boolean onMyLocationButtonClick();
    }

    public interface OnPanoramaMarkerClickListener { // OnMapLongClickListener
        void onMapLongClick(LatLng latLng);
    }

    public interface OnPanoramaMarkerListener { // OnPolylineClickListener
        void onPolylineClick(Polyline polyline);
    }

    public interface OnMapLatLngClickListener { // OnMapClickListener
        void onMapClick(LatLng latLng);
    }

    public interface OnPanoramaStateListener { // OnCameraIdleListener
        void onCameraIdle();
    }

    /** The same listener types under the app's names. */
    public interface OnCameraMoveListener extends OnPanoramaCameraListener {
    }

    public interface OnInfoWindowClickListener extends OnPanoramaChangeListener {
    }

    public interface OnMarkerInfoListener extends OnPanoramaMarkerListener {
    }

    public interface OnMapClickListener extends OnMapLatLngClickListener {
    }

    public interface MapClickListener extends OnMapLatLngClickListener {
    }

    public interface OnMapLongClickListener extends OnPanoramaMarkerClickListener {
    }

    public interface OnCameraIdleListener extends OnPanoramaStateListener {
    }

    /**
     * Lets a listener write only onCameraChanged: the bridge calls onCameraIdle, whose default
     * forwards here, so the change is reported once the camera stops.
     */
    public interface CameraChangeListener extends OnPanoramaStateListener {
        void onCameraChanged();

        @Override
        default void onCameraIdle() {
            onCameraChanged();
        }
    }

    /**
     * Same forwarding for the my-location button: whatever onLocationButtonClick returns is passed
     * back as the click's result.
     */
    public interface LocationButtonListener extends OnPanoramaLongClickListener {
        boolean onLocationButtonClick();

        @Override
        default boolean onMyLocationButtonClick() {
            return onLocationButtonClick();
        }
    }

    /** A marker click listener that needs no marker. */
    public interface OnMarkerClickListener extends GoogleMap.OnMarkerClickListener {
        /**
         * With onMarkerClick(Marker) given a default, this no-argument method is the only abstract
         * one, so a lambda for this type fills it and the marker is ignored.
         */
        boolean onMarkerClick();

        @Override
        default boolean onMarkerClick(Marker marker) {
            return onMarkerClick();
        }
    }

    /**
     * Call returns a value and Run returns nothing; both may throw RemoteException, which the
     * delegate methods declare, so the lambdas below compile.
     */
    private interface Call<T> {
        T run() throws RemoteException;
    }

    private interface Run {
        void run() throws RemoteException;
    }

    /**
     * Runs one delegate call and rethrows a RemoteException wrapped as RuntimeRemoteException, so
     * the public methods need no throws clause.
     */
    private static void call(Run run) {
        try {
            run.run();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Same as call, but returns the delegate's result.
     */
    private static <T> T remote(Call<T> call) {
        try {
            return call.run();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final CameraPosition getCameraPosition() {
        return remote(delegate::getCameraPosition);
    }

    @Override
    public final void moveCamera(CameraUpdate update) {
        // moveCamera and animateCamera pass the same wrapped value of the update and differ only
        // in the delegate method they call.
        call(() -> delegate.moveCamera(update.wrapped));
    }

    @Override
    public final void animateCamera(CameraUpdate update) {
        call(() -> delegate.animateCamera(update.wrapped));
    }

    public final int getMapType() {
        return remote(delegate::getMapType);
    }

    public final void setMapType(int type) {
        call(() -> delegate.setMapType(type));
    }

    @Override
    public final void clear() {
        call(() -> delegate.clear());
    }

    public final UiSettings getUiSettings() {
        // The delegate is asked only once; later calls return the same UiSettings object, so
        // changes made through it stay visible here.
        if (uiSettings == null) {
            uiSettings = new UiSettings(remote(delegate::getUiSettings));
        }
        return uiSettings;
    }

    public final Projection getProjection() {
        // Unlike UiSettings, this asks the delegate anew and builds a new Projection on every
        // call.
        return new Projection(remote(delegate::getProjection));
    }

    @Override
    public final Marker addMarker(MarkerOptions options) {
        // If the delegate call fails, the exception leaves before any Marker is built.
        return new Marker(remote(() -> delegate.addMarker(options)));
    }

    public final Polyline addPolyline(PolylineOptions options) {
        return new Polyline(remote(() -> delegate.addPolyline(options)));
    }

    /** Shows the device's position and the my-location button; needs a location permission. */
    public final void setMyLocationEnabled(boolean enabled) {
        call(() -> delegate.setMyLocationEnabled(enabled));
    }

    public final void setOnMapClickListener(@Nullable OnMapLatLngClickListener listener) {
        // Each call wraps the listener in a fresh bridge, so setting the same listener twice hands
        // the delegate two different bridge objects.
        call(() -> delegate.setOnMapClickListener(listener == null ? null : new MapClickListenerBridge(listener)));
    }

    public final void setOnMapLongClickListener(@Nullable OnPanoramaMarkerClickListener listener) {
        call(() -> delegate.setOnMapLongClickListener(listener == null ? null : new MapLongClickListenerBridge(listener)));
    }

    /**
     * Takes GoogleMap's own marker click type, so the app's OnMarkerClickListener, which extends
     * it, also fits here.
     */
    public final void setOnMarkerClickListener(@Nullable GoogleMap.OnMarkerClickListener listener) {
        call(() -> delegate.setOnMarkerClickListener(listener == null ? null : new MarkerClickListenerBridge(listener)));
    }

    @Override
    public final void setOnInfoWindowClickListener(@Nullable OnPanoramaChangeListener listener) {
        call(() -> delegate.setOnInfoWindowClickListener(listener == null ? null : new InfoWindowClickListenerBridge(listener)));
    }

    /** A marker click listener also takes info window clicks; its answer is not needed. */
    public final void setOnInfoWindowClickListener(@Nullable GoogleMap.OnMarkerClickListener listener) {
        // The method reference fits both overloads, so the cast picks the OnPanoramaChangeListener
        // one; onMarkerClick's boolean is dropped because that callback returns void.
        setOnInfoWindowClickListener(listener == null ? null : (OnPanoramaChangeListener) listener::onMarkerClick);
    }

    public final void setInfoWindowAdapter(@Nullable OnPanoramaClickListener adapter) {
        // Both adapter methods go through a single bridge; a null adapter goes to the delegate as
        // null.
        call(() -> delegate.setInfoWindowAdapter(adapter == null ? null : new InfoWindowAdapterBridge(adapter)));
    }

    public final void setOnPolylineClickListener(@Nullable OnPanoramaMarkerListener listener) {
        call(() -> delegate.setOnPolylineClickListener(listener == null ? null : new PolylineClickListenerBridge(listener)));
    }

    public final void setOnCameraMoveStartedListener(@Nullable OnPanoramaCameraListener listener) {
        call(() -> delegate.setOnCameraMoveStartedListener(listener == null ? null : new CameraMoveStartedListenerBridge(listener)));
    }

    public final void setOnCameraIdleListener(@Nullable OnPanoramaStateListener listener) {
        // Also takes the app's CameraChangeListener, whose default onCameraIdle calls
        // onCameraChanged.
        call(() -> delegate.setOnCameraIdleListener(listener == null ? null : new CameraIdleListenerBridge(listener)));
    }

    public final void setOnMapLoadedCallback(@Nullable OnPanoramaLoadedListener callback) {
        call(() -> delegate.setOnMapLoadedCallback(callback == null ? null : new MapLoadedCallbackBridge(callback)));
    }

    public final void setOnMyLocationButtonClickListener(@Nullable OnPanoramaLongClickListener listener) {
        // Also takes a LocationButtonListener, which answers through onLocationButtonClick.
        call(() -> delegate.setOnMyLocationButtonClickListener(listener == null ? null : new MyLocationButtonClickListenerBridge(listener)));
    }
}
