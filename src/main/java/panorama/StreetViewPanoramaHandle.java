package panorama;

import java.util.Objects;

import app.maps.binder.StreetViewPanoramaDelegate;

/** A street view panorama (Play services' StreetViewPanorama); nothing here renders one. */
public final class StreetViewPanoramaHandle {
    public final StreetViewPanoramaDelegate delegate;

    public StreetViewPanoramaHandle(StreetViewPanoramaDelegate delegate) {
        this.delegate = Objects.requireNonNull(delegate, "null reference");
    }
}
