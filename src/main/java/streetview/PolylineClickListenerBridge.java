package streetview;

import app.maps.binder.PolylineClickStub;

/**
 * Holds an OnPanoramaMarkerListener for a binder stub of the polyline-click listener type.
 */
public final class PolylineClickListenerBridge extends PolylineClickStub {
    /**
     * The listener given to the constructor, stored as is with no null check.
     */
    public final MapHost.OnPanoramaMarkerListener callback;

    public PolylineClickListenerBridge(MapHost.OnPanoramaMarkerListener onPanoramaMarkerListener) {
        this.callback = onPanoramaMarkerListener;
    }
}
