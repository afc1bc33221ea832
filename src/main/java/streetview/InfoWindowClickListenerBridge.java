package streetview;

import app.maps.binder.InfoWindowClickStub;

/**
 * Holds an OnPanoramaChangeListener for a binder stub of the info-window-click listener type.
 */
public final class InfoWindowClickListenerBridge extends InfoWindowClickStub {
    /**
     * MapHost makes one only for a non-null listener; null is passed to clear.
     */
    public final MapHost.OnPanoramaChangeListener callback;

    public InfoWindowClickListenerBridge(MapHost.OnPanoramaChangeListener onPanoramaChangeListener) {
        this.callback = onPanoramaChangeListener;
    }
}
