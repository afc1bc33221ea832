// Stand-in for the Play services maps module's map (its IGoogleMapDelegate, with the map's UI
// settings and projection): keeps camera, map type, style, markers and polylines in memory,
// computes the projection from the camera and the view's size (Web Mercator, 256 px tiles), shows
// one info window at a time (the adapter's view, else the title and snippet) and calls the app's
// listeners by binder transactions on their stubs.
package com.google.android.gms.maps.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.dynamic.WrappedObject;
import app.maps.binder.IGoogleMapDelegate;
import app.maps.binder.IProjectionDelegate;
import app.maps.binder.IUiSettingsDelegate;
import app.maps.binder.InfoWindowAdapter;
import app.maps.binder.OnPolylineClickListener;
import app.maps.binder.OnCameraIdleListener;
import app.maps.binder.OnCameraMoveStartedListener;
import app.maps.binder.OnInfoWindowClickListener;
import app.maps.binder.OnMapClickListener;
import app.maps.binder.OnMapLoadedCallback;
import app.maps.binder.OnMapLongClickListener;
import app.maps.binder.OnMarkerClickListener;
import app.maps.binder.OnMyLocationButtonClickListener;
import app.maps.internal.IPolygonDelegate;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import lifecycle.ObjectHandle;
import mapsinternal.IPolylineDelegate;
import parcel.IMarkerDelegate;
import parcel.ParcelHelper;

final class GoogleMapImpl extends Binder implements IGoogleMapDelegate, IUiSettingsDelegate, IProjectionDelegate {
    static final int REASON_GESTURE = 1;
    static final int REASON_API_ANIMATION = 2;
    static final int REASON_DEVELOPER_ANIMATION = 3;
    private static final float MIN_ZOOM = 2.0f;
    private static final float MAX_ZOOM = 21.0f;
    private static final double MAX_LATITUDE = 85.05112878;

    private final Context context;
    MapView view;
    CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), MIN_ZOOM);
    int mapType = GoogleMap.MAP_TYPE_NORMAL;
    MapStyleOptions style;
    final List<MarkerImpl> markers = new ArrayList<>();
    final List<PolylineImpl> polylines = new ArrayList<>();
    boolean myLocationEnabled;
    boolean trafficEnabled;
    boolean zoomControlsEnabled;
    boolean myLocationButtonEnabled = true;
    boolean mapToolbarEnabled = true;
    boolean rotateGesturesEnabled = true;
    /** The marker whose info window is shown, and the window's view; framed unless the adapter gave a whole window. */
    MarkerImpl infoWindowMarker;
    View infoWindow;
    boolean infoWindowFramed;
    private boolean loaded;
    private int nextId;
    private IInterface mapClickListener;
    private IInterface mapLongClickListener;
    private IInterface markerClickListener;
    private IInterface infoWindowClickListener;
    private IInterface infoWindowAdapter;
    private IInterface polylineClickListener;
    private IInterface cameraMoveStartedListener;
    private IInterface cameraIdleListener;
    private IInterface myLocationButtonClickListener;
    private IInterface mapLoadedCallback;

    GoogleMapImpl(Context context) {
        this.context = context;
        attachInterface(this, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public GoogleMapImpl asBinder() {
        return this;
    }

    interface Args {
        void write(Parcel data);
    }

    interface Reply<T> {
        T read(Parcel reply);
    }

    /** Calls a listener's stub (code 1) and returns its boolean answer, false if it gives none. */
    boolean transact(IInterface listener, Args args) {
        return listener != null && transact(listener, 1, args, reply -> reply.dataAvail() > 0 && reply.readInt() != 0);
    }

    /** Calls a listener's stub with a transaction code and reads its answer. */
    <T> T transact(IInterface listener, int code, Args args, Reply<T> answer) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            IBinder binder = listener.asBinder();
            data.writeInterfaceToken(binder.getInterfaceDescriptor());
            if (args != null) {
                args.write(data);
            }
            binder.transact(code, data, reply, 0);
            reply.readException();
            return answer.read(reply);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    private void invalidate() {
        if (view != null) {
            view.invalidate();
        }
    }

    // Projection: world coordinates 0..1 east and south, 256 * 2^zoom px across; the camera's
    // target is the view's centre.

    int width() {
        return view == null ? 0 : view.getWidth();
    }

    int height() {
        return view == null ? 0 : view.getHeight();
    }

    private double scale() {
        return 256.0 * Math.pow(2.0, camera.zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }

    PointF toScreen(LatLng point) {
        double dx = worldX(point.longitude) - worldX(camera.target.longitude);
        dx -= Math.floor(dx + 0.5); // the shorter way round the world
        double dy = worldY(point.latitude) - worldY(camera.target.latitude);
        return new PointF((float) (width() / 2.0 + dx * scale()), (float) (height() / 2.0 + dy * scale()));
    }

    LatLng fromScreen(float x, float y) {
        double worldX = worldX(camera.target.longitude) + (x - width() / 2.0) / scale();
        double worldY = Math.max(0.0, Math.min(1.0, worldY(camera.target.latitude) + (y - height() / 2.0) / scale()));
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * worldY)))), worldX * 360.0 - 180.0);
    }

    @Override
    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreen(0, height()), fromScreen(width(), 0)));
    }

    // Camera

    private void move(CameraPosition position, int reason) {
        transact(cameraMoveStartedListener, data -> data.writeInt(reason));
        double latitude = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, position.target.latitude));
        camera = new CameraPosition(new LatLng(latitude, position.target.longitude), Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom)));
        invalidate();
    }

    void idle() {
        transact(cameraIdleListener, null);
    }

    @Override
    public CameraPosition getCameraPosition() {
        return camera;
    }

    @Override
    public void moveCamera(WrappedObject cameraUpdate) {
        move(((CreatorImpl.Move) ObjectHandle.unwrap(cameraUpdate)).apply(this), REASON_DEVELOPER_ANIMATION);
        idle();
    }

    /** Moves at once: there is no animation. */
    @Override
    public void animateCamera(WrappedObject cameraUpdate) {
        moveCamera(cameraUpdate);
    }

    // What the view's gestures and buttons do

    /** A tap reaches the shown info window first, then the markers, then the clickable lines, top first, then the map. */
    void tap(float x, float y) {
        MarkerImpl shown = infoWindowMarker;
        if (shown != null && view.infoWindowBox().contains(x, y)) {
            transact(infoWindowClickListener, data -> data.writeStrongBinder(shown));
            return;
        }
        for (int i = markers.size() - 1; i >= 0; i--) {
            MarkerImpl marker = markers.get(i);
            PointF point = toScreen(marker.position);
            if (Math.hypot(point.x - x, point.y - y) <= view.touchRadius()) {
                // Unless the listener takes the click, the camera centres on the marker and its info window shows.
                if (!transact(markerClickListener, data -> data.writeStrongBinder(marker))) {
                    move(new CameraPosition(marker.position, camera.zoom), REASON_API_ANIMATION);
                    idle();
                    marker.showInfoWindow();
                }
                return;
            }
        }
        infoWindowMarker = null;
        invalidate();
        for (int i = polylines.size() - 1; i >= 0; i--) {
            PolylineImpl line = polylines.get(i);
            if (polylineClickListener != null && line.clickable && line.visible && line.near(x, y)) {
                transact(polylineClickListener, data -> data.writeStrongBinder(line));
                return;
            }
        }
        LatLng latLng = fromScreen(x, y);
        transact(mapClickListener, data -> ParcelHelper.writeParcelableValue(data, latLng));
    }

    /** The adapter's view for a marker: code 1 asks for a whole window, code 2 for its contents. */
    private View adapterView(int code, MarkerImpl marker) {
        return infoWindowAdapter == null ? null : transact(infoWindowAdapter, code, data -> data.writeStrongBinder(marker),
                reply -> (View) ObjectHandle.unwrap((WrappedObject) reply.readStrongBinder()));
    }

    void longPress(float x, float y) {
        LatLng latLng = fromScreen(x, y);
        transact(mapLongClickListener, data -> ParcelHelper.writeParcelableValue(data, latLng));
    }

    void drag(float dx, float dy, boolean first) {
        if (first) {
            transact(cameraMoveStartedListener, data -> data.writeInt(REASON_GESTURE));
        }
        camera = new CameraPosition(fromScreen(width() / 2f + dx, height() / 2f + dy), camera.zoom);
        invalidate();
    }

    void zoomBy(float amount) {
        move(new CameraPosition(camera.target, camera.zoom + amount), REASON_API_ANIMATION);
        idle();
    }

    /** Unless the listener takes the click, the camera moves to the device's position. */
    void myLocationButton() {
        Location location = myLocation();
        if (!transact(myLocationButtonClickListener, null) && location != null) {
            move(new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom), REASON_API_ANIMATION);
            idle();
        }
    }

    /** The device's last GPS fix, while the my-location layer is on. */
    Location myLocation() {
        // Reads only the last fix that the GPS provider already holds and asks for no updates, so
        // the dot and the my-location button use whatever fix is cached; the SDK's my-location
        // layer keeps its own location source updated.
        return myLocationEnabled ? ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
    }

    /** The map counts as loaded once its view has a size. */
    void laidOut() {
        if (!loaded && width() > 0) {
            loaded = true;
            transact(mapLoadedCallback, null);
        }
    }

    // Map contents

    @Override
    public IMarkerDelegate addMarker(MarkerOptions options) {
        MarkerImpl marker = new MarkerImpl(options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    @Override
    public IPolylineDelegate addPolyline(PolylineOptions options) {
        PolylineImpl polyline = new PolylineImpl(options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    @Override
    public IPolygonDelegate addPolygon(PolygonOptions polygonOptions) {
        // Adding a polygon always fails in this stub, unlike the SDK, where addPolygon draws the
        // polygon and returns a handle to it.
        throw new UnsupportedOperationException("this renderer draws no polygons");
    }

    @Override
    public void clear() {
        infoWindowMarker = null;
        markers.clear();
        polylines.clear();
        invalidate();
    }

    @Override
    public boolean setMapStyle(MapStyleOptions mapStyle) {
        try {
            if (mapStyle != null) {
                new JSONArray(mapStyle.json);
            }
        } catch (JSONException e) {
            return false;
        }
        // The style is only kept: the view never reads it, so the map looks the same with any
        // style, while the SDK restyles its base map. The only check is that the JSON parses as an
        // array, and a null style is stored and gives true.
        style = mapStyle;
        return true;
    }

    @Override
    public int getMapType() {
        return mapType;
    }

    @Override
    public void setMapType(int mapType) {
        this.mapType = mapType;
        invalidate();
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        // Only stored: no traffic layer is drawn, unlike the SDK, which overlays live traffic
        // while this is on.
        trafficEnabled = enabled;
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED
                && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
        invalidate();
    }

    @Override
    public IProjectionDelegate getProjection() {
        return this;
    }

    @Override
    public IUiSettingsDelegate getUiSettings() {
        return this;
    }

    @Override
    public void setMapToolbarEnabled(boolean enabled) {
        // Only stored: the view draws no map toolbar, where the SDK shows one after a marker tap
        // while this is on.
        mapToolbarEnabled = enabled;
    }

    @Override
    public void setRotateGesturesEnabled(boolean enabled) {
        // Only stored: the camera has no bearing and the view handles no rotate gesture, so the
        // map never turns, unlike the SDK's two-finger rotation.
        rotateGesturesEnabled = enabled;
    }

    @Override
    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        invalidate();
    }

    @Override
    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        invalidate();
    }

    // Listeners: the stubs, called back by transaction

    @Override
    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    @Override
    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    @Override
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    @Override
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    @Override
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    @Override
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    @Override
    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    @Override
    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    @Override
    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    /** Called at once when the map has already loaded. */
    @Override
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
        if (loaded) {
            transact(callback, null);
        }
    }

    final class MarkerImpl extends Binder implements IMarkerDelegate {
        final String id = "m" + nextId++;
        final LatLng position;
        final BitmapDescriptor icon;
        final float anchorU;
        final float anchorV;
        final float alpha;
        String title;
        String snippet;
        private WrappedObject tag;

        MarkerImpl(MarkerOptions options) {
            position = options.position;
            icon = options.icon;
            anchorU = options.anchorU;
            anchorV = options.anchorV;
            alpha = options.alpha;
            title = options.title;
            snippet = options.snippet;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public MarkerImpl asBinder() {
            return this;
        }

        @Override
        public void remove() {
            if (infoWindowMarker == this) {
                infoWindowMarker = null;
            }
            markers.remove(this);
            invalidate();
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
            invalidate();
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public void setSnippet(String snippet) {
            this.snippet = snippet;
        }

        @Override
        public String getSnippet() {
            return snippet;
        }

        /** The info window, drawn above the marker: the adapter's window or contents, else the title and snippet; none without a title. */
        @Override
        public void showInfoWindow() {
            View window = adapterView(1, this);
            infoWindowFramed = window == null;
            if (window == null) {
                window = adapterView(2, this);
            }
            if (window == null && title != null) {
                TextView text = new TextView(context);
                text.setTextColor(Color.BLACK);
                text.setText(snippet == null ? title : title + "\n" + snippet);
                window = text;
            }
            if (window != null) {
                window.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
                infoWindowMarker = this;
                infoWindow = window;
            }
            invalidate();
        }

        @Override
        public void setWrappedTag(WrappedObject tag) {
            this.tag = tag;
        }

        @Override
        public WrappedObject getWrappedTag() {
            return tag;
        }
    }

    final class PolylineImpl extends Binder implements IPolylineDelegate {
        final List<LatLng> points;
        final int color;
        final float width;
        final boolean clickable;
        boolean visible = true;
        private WrappedObject tag;

        PolylineImpl(PolylineOptions options) {
            points = new ArrayList<>(options.points);
            color = options.color;
            width = options.width;
            clickable = options.clickable;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public PolylineImpl asBinder() {
            return this;
        }

        /** Whether a point of the view lies within the touch radius of one of the line's segments. */
        boolean near(float x, float y) {
            for (int i = 1; i < points.size(); i++) {
                PointF from = toScreen(points.get(i - 1));
                PointF to = toScreen(points.get(i));
                float dx = to.x - from.x;
                float dy = to.y - from.y;
                float length = dx * dx + dy * dy;
                float along = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - from.x) * dx + (y - from.y) * dy) / length));
                if (Math.hypot(from.x + along * dx - x, from.y + along * dy - y) <= view.touchRadius()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void remove() {
            polylines.remove(this);
            invalidate();
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
            invalidate();
        }

        @Override
        public void setWrappedTag(WrappedObject tag) {
            this.tag = tag;
        }

        @Override
        public WrappedObject getWrappedTag() {
            return tag;
        }
    }
}
