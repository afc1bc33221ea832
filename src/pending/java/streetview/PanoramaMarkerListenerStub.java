package streetview;

import app.maps.binder.OnMarkerDragListenerStub;

/**
 * Holds an OnPanoramaMarkerListener for a binder stub of the marker-drag listener type.
 */
public final class PanoramaMarkerListenerStub extends OnMarkerDragListenerStub {
    public final MapHost.OnPanoramaMarkerListener callback;

    public PanoramaMarkerListenerStub(MapHost.OnPanoramaMarkerListener onPanoramaMarkerListener) {
        this.callback = onPanoramaMarkerListener;
    }
}
