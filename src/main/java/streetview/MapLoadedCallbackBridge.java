/*
 * Subclasses the map-loaded binder stub and keeps a MapHost.OnPanoramaLoadedListener in a public
 * final field set by the constructor.
 */
package streetview;

import app.maps.binder.OnMapLoadedCallbackStub;

public final class MapLoadedCallbackBridge extends OnMapLoadedCallbackStub {
    public final MapHost.OnPanoramaLoadedListener callback;

    public MapLoadedCallbackBridge(MapHost.OnPanoramaLoadedListener onPanoramaLoadedListener) {
        this.callback = onPanoramaLoadedListener;
    }
}
