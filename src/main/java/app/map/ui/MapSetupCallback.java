/*
 * Configures a freshly ready map in one pass. It applies a style read from a raw resource, sets UI
 * controls, centres the camera on the given location or a fixed fallback, and creates the two
 * empty route lines the view model later replaces. It then registers the marker, camera,
 * long-click, info-window and polyline listeners, each given the view model, activity or binding
 * it writes to, so map events flow back into MainStateViewModel and the screen. Calls made
 * straight on the map's delegate can throw RemoteException, which is rethrown unchecked as
 * RuntimeRemoteException.
 */
package app.map.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.location.Location;
import android.os.RemoteException;
import android.view.LayoutInflater;

import com.MpFish.ObreVia.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.CameraUpdateFactory;
import app.binding.MainBindingBase;
import favorites.FavoriteLongClickListener;

import util.Checks;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import mapadapter.MarkerInfoWindowAdapter;
import streams.IoUtils;
import streetview.CameraMoveStartedListenerBridge;
import streetview.InfoWindowAdapterBridge;
import streetview.InfoWindowClickListenerBridge;
import streetview.MapHost;
import streetview.MapReadyCallback;
import streetview.PolylineClickListenerBridge;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.MapStyleOptions;

/**
 * Callback to set up the map.
 */
public final class MapSetupCallback implements MapReadyCallback {

    public final SupportMapFragment mapFragment;

    public final Location location;

    public final MapPathViewModel mapPathViewModel;

    public final Activity activity;

    public final MainStateViewModel viewModel;

    public final MainBindingBase dataBinding;

    public MapSetupCallback(SupportMapFragment supportMapFragment, Location location, MapPathViewModel mapPathViewModel, Activity activity, MainStateViewModel mainStateViewModel, MainBindingBase mainBindingBase) {
        this.mapFragment = supportMapFragment;
        this.location = location;
        this.mapPathViewModel = mapPathViewModel;
        this.activity = activity;
        this.viewModel = mainStateViewModel;
        this.dataBinding = mainBindingBase;
    }

    @Override
    public final void onMapReady(MapHost mapHost) {
        SupportMapFragment supportMapFragment = this.mapFragment;
        Location location = this.location;
        MapPathViewModel mapPathViewModel = this.mapPathViewModel;
        Activity activity = this.activity;
        MainStateViewModel mainStateViewModel = this.viewModel;
        MainBindingBase mainBindingBase = this.dataBinding;
        Checks.checkNotNull(mapPathViewModel, "this$0");
        Checks.checkNotNull(activity, "$activity");
        Checks.checkNotNull(mainStateViewModel, "$viewModel");
        Checks.checkNotNull(mainBindingBase, "$dataBinding");
        Checks.checkNotNull(mapHost, "map");
        Context requireContext = supportMapFragment.requireContext();
        MapStyleOptions mapStyleOptions = null;
        // The style resource is read fully into memory and decoded as UTF-8 to give the JSON text
        // that MapStyleOptions expects.
        InputStream openRawResource = requireContext.getResources().openRawResource(R.raw.map_style);
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            IoUtils.copyStream(openRawResource, byteArrayOutputStream, true, 1024);
            mapStyleOptions = new MapStyleOptions(new String(byteArrayOutputStream.toByteArray(), "UTF-8"));
        } catch (IOException e) {
            // A read failure becomes Resources.NotFoundException naming the resource id.
            throw new Resources.NotFoundException("Failed to read resource " + R.raw.map_style + ": " + e);
        }
        try {
            mapHost.delegate.setMapStyle(mapStyleOptions);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        mapHost.getUiSettings().setZoomControlsEnabled(true);
        mapHost.getUiSettings().setMapToolbarEnabled(false);
        // Without a location, the camera centres on latitude 55.0, longitude 35.0; with one, both
        // coordinates come from it.
        double longitude = 35.0d;
        double latitude = location == null ? 55.0d : location.getLatitude();
        if (location != null) {
            longitude = location.getLongitude();
        }
        // The camera jumps to the centre first and then animates to zoom 14, so only the zoom
        // change is animated.
        mapHost.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        mapHost.animateCamera(CameraUpdateFactory.zoomTo(14.0f));
        // Both route lines start as empty polylines on this map. PolylineCallback and
        // RouteLineCallback, when they run after this setup, find an existing line to remove
        // before adding their own.
        mapPathViewModel.previousRouteLine = mapHost.addPolyline(new PolylineOptions());
        mapPathViewModel.routeLine = mapHost.addPolyline(new PolylineOptions());
        mapHost.setOnMarkerClickListener(new ToggleOnClickListener(mainStateViewModel));
        ViewModelListener viewModelListener = new ViewModelListener(mainStateViewModel);
        try {
            mapHost.delegate.setOnCameraMoveStartedListener(new CameraMoveStartedListenerBridge(viewModelListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The idle listener gets this same map host, so it can read the camera and projection when
        // the camera settles.
        mapHost.setOnCameraIdleListener(new CameraIdleListener(mainStateViewModel, mapHost, mainBindingBase));
        mapHost.setOnMapLongClickListener(new FavoriteLongClickListener(mainStateViewModel));
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Checks.checkNotNullExpressionValue(layoutInflater, "activity.layoutInflater");
        Resources resources = activity.getResources();
        Checks.checkNotNullExpressionValue(resources, "activity.resources");
        // The info-window adapter is built from the activity's layout inflater and resources, both
        // checked non-null first.
        MarkerInfoWindowAdapter infoWindowAdapter = new MarkerInfoWindowAdapter(layoutInflater, resources);
        try {
            mapHost.delegate.setInfoWindowAdapter(new InfoWindowAdapterBridge(infoWindowAdapter));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // Info-window clicks are passed to ActivityListener through a bridge on the delegate. A
        // RouteMarkerClickListener is then also registered through the map host's own setter.
        ActivityListener activityListener = new ActivityListener(activity);
        try {
            mapHost.delegate.setOnInfoWindowClickListener(new InfoWindowClickListenerBridge(activityListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        mapHost.setOnInfoWindowClickListener(new RouteMarkerClickListener(activity));
        // Polyline clicks go to InfoWindowListener, which shows a snackbar in the binding's
        // coordinator layout.
        InfoWindowListener infoWindowListener = new InfoWindowListener(mainBindingBase, activity);
        try {
            mapHost.delegate.setOnPolylineClickListener(new PolylineClickListenerBridge(infoWindowListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
