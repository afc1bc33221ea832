// Stand-in for the Google Maps SDK's StreetViewPanorama (Play services maps is not served here): a
// panorama as the maps module hands it out; nothing here renders street view.
package com.google.android.gms.maps;

import java.util.Objects;

import app.maps.binder.StreetViewPanoramaDelegate;

/**
 * Unlike the SDK's class, this has no methods.
 */
public final class StreetViewPanorama {
    public final StreetViewPanoramaDelegate delegate;

    public StreetViewPanorama(StreetViewPanoramaDelegate delegate) {
        this.delegate = Objects.requireNonNull(delegate, "null reference");
    }
}
