/*
 * Subclasses the info-window-adapter binder stub and keeps a MapHost.OnPanoramaClickListener in a
 * public final field set by the constructor.
 */
package streetview;

import app.maps.binder.InfoWindowAdapterStub;

public final class InfoWindowAdapterBridge extends InfoWindowAdapterStub {
    public final MapHost.OnPanoramaClickListener callback;

    public InfoWindowAdapterBridge(MapHost.OnPanoramaClickListener onPanoramaClickListener) {
        this.callback = onPanoramaClickListener;
    }
}
