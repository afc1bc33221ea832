/*
 * Subclasses the camera-move-started binder stub and stores a MapHost.OnPanoramaCameraListener in
 * a public final field assigned once by the constructor.
 */
package streetview;

import app.maps.binder.OnCameraMoveStartedListenerStub;

public final class CameraMoveStartedListenerBridge extends OnCameraMoveStartedListenerStub {
    public final MapHost.OnPanoramaCameraListener callback;

    public CameraMoveStartedListenerBridge(MapHost.OnPanoramaCameraListener onPanoramaCameraListener) {
        this.callback = onPanoramaCameraListener;
    }
}
