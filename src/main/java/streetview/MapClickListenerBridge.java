/*
 * Subclasses the map-click binder stub and keeps a MapHost.OnMapLatLngClickListener in a public
 * final field set by the constructor.
 */
package streetview;

import app.maps.binder.OnMapClickListenerStub;

public final class MapClickListenerBridge extends OnMapClickListenerStub {
    public final MapHost.OnMapLatLngClickListener callback;

    public MapClickListenerBridge(MapHost.OnMapLatLngClickListener onMapLatLngClickListener) {
        this.callback = onMapLatLngClickListener;
    }
}
