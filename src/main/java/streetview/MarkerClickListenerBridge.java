package streetview;

import com.google.android.gms.maps.GoogleMap;

import app.maps.binder.OnMarkerClickListenerStub;

/** Holds a marker click listener for the binder stub of the marker-click listener type. */
public final class MarkerClickListenerBridge extends OnMarkerClickListenerStub {
    /**
     * MapHost wraps only a non-null listener; null is passed to clear.
     */
    public final GoogleMap.OnMarkerClickListener listener;

    public MarkerClickListenerBridge(GoogleMap.OnMarkerClickListener listener) {
        this.listener = listener;
    }
}
