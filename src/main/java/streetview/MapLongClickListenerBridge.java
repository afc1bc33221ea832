/*
 * Subclasses the map-long-click binder stub and stores a MapHost.OnPanoramaMarkerClickListener in
 * a public final field assigned once by the constructor.
 */
package streetview;

import app.maps.binder.OnMapLongClickListenerStub;

public final class MapLongClickListenerBridge extends OnMapLongClickListenerStub {
    public final MapHost.OnPanoramaMarkerClickListener callback;

    public MapLongClickListenerBridge(MapHost.OnPanoramaMarkerClickListener onPanoramaMarkerClickListener) {
        this.callback = onPanoramaMarkerClickListener;
    }
}
