package streetview;

import app.maps.binder.StreetViewPanoramaReadyCallbackStub;

/** Holds a panorama ready callback for the binder stub of the panorama-ready callback type. */
public final class StreetViewPanoramaReadyCallbackBridge extends StreetViewPanoramaReadyCallbackStub {
    /**
     * The callback given to the constructor, stored as is with no null check.
     */
    public final OnStreetViewPanoramaReadyCallback callback;

    public StreetViewPanoramaReadyCallbackBridge(OnStreetViewPanoramaReadyCallback callback) {
        this.callback = callback;
    }
}
