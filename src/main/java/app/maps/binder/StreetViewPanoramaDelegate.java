package app.maps.binder;

import android.os.IInterface;

/**
 * Marker interface for the remote street view panorama binder.
 */
public interface StreetViewPanoramaDelegate extends IInterface {}
