package streetview;

import com.google.android.gms.maps.StreetViewPanorama;

/** Receives the street view panorama once it is ready. */
public interface OnStreetViewPanoramaReadyCallback {
    /**
     * Runs with the panorama once it is ready to be used.
     */
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
