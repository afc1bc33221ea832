package streetview;

import app.maps.binder.InfoWindowAdapterStub;

/**
 * Holds an OnPanoramaClickListener for a binder stub of the info-window-adapter type.
 */
public final class PanoramaClickListenerStub extends InfoWindowAdapterStub {
    public final MapHost.OnPanoramaClickListener callback;

    public PanoramaClickListenerStub(MapHost.OnPanoramaClickListener onPanoramaClickListener) {
        this.callback = onPanoramaClickListener;
    }
}
