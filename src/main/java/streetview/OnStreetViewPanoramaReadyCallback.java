package streetview;

import panorama.StreetViewPanoramaHandle;

/** Receives the street view panorama once it is ready. */
public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanoramaHandle panorama);
}
