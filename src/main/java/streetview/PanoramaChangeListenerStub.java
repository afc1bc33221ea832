package streetview;

import app.maps.binder.InfoWindowClickStub;

/**
 * Holds an OnPanoramaChangeListener for a binder stub of the info-window-click listener type.
 */
public final class PanoramaChangeListenerStub extends InfoWindowClickStub {
    public final MapHost.OnPanoramaChangeListener callback;

    public PanoramaChangeListenerStub(MapHost.OnPanoramaChangeListener onPanoramaChangeListener) {
        this.callback = onPanoramaChangeListener;
    }
}
