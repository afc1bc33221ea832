/*
 * Subclasses the my-location-button-click binder stub and stores a
 * MapHost.OnPanoramaLongClickListener in a public final field assigned once by the constructor.
 */
package streetview;

import app.maps.binder.OnMyLocationButtonClickListenerStub;

public final class MyLocationButtonClickListenerBridge extends OnMyLocationButtonClickListenerStub {
    public final MapHost.OnPanoramaLongClickListener callback;

    public MyLocationButtonClickListenerBridge(MapHost.OnPanoramaLongClickListener onPanoramaLongClickListener) {
        this.callback = onPanoramaLongClickListener;
    }
}
