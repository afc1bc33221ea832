/*
 * Subclasses the camera-idle binder stub only to hold a MapHost.OnPanoramaStateListener in a
 * public final field set once.
 */
package streetview;

import app.maps.binder.OnCameraIdleListenerStub;

public final class CameraIdleListenerBridge extends OnCameraIdleListenerStub {
    public final MapHost.OnPanoramaStateListener callback;

    public CameraIdleListenerBridge(MapHost.OnPanoramaStateListener onPanoramaStateListener) {
        this.callback = onPanoramaStateListener;
    }
}
