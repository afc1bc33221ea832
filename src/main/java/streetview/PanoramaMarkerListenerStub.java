package streetview;

import app.maps.binder.PolylineClickStub;

/**
 * Holds an OnPanoramaMarkerListener for a binder stub of the polyline-click listener type.
 */
public final class PanoramaMarkerListenerStub extends PolylineClickStub {
    public final MapHost.OnPanoramaMarkerListener callback;

    public PanoramaMarkerListenerStub(MapHost.OnPanoramaMarkerListener onPanoramaMarkerListener) {
        this.callback = onPanoramaMarkerListener;
    }
}
