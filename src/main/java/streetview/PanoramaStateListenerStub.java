package streetview;

import app.maps.binder.OnCameraIdleListenerStub;

/**
 * Holds an OnPanoramaStateListener for a binder stub of the camera-idle listener type.
 */
public final class PanoramaStateListenerStub extends OnCameraIdleListenerStub {
    public final MapHost.OnPanoramaStateListener callback;

    public PanoramaStateListenerStub(MapHost.OnPanoramaStateListener onPanoramaStateListener) {
        this.callback = onPanoramaStateListener;
    }
}
