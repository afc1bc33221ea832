package streetview;

import app.maps.binder.OnCameraChangeListenerStub;

/**
 * Holds an OnPanoramaChangeListener for a binder stub of the camera-change listener type.
 */
public final class PanoramaChangeListenerStub extends OnCameraChangeListenerStub {
    public final MapHost.OnPanoramaChangeListener callback;

    public PanoramaChangeListenerStub(MapHost.OnPanoramaChangeListener onPanoramaChangeListener) {
        this.callback = onPanoramaChangeListener;
    }
}
