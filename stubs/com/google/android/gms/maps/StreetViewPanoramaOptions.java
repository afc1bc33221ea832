// Stand-in for the Google Maps SDK's StreetViewPanoramaOptions (Play services maps is not served
// here): the options a panorama starts with; nothing here renders street view.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import com.google.android.gms.maps.model.StreetViewSource;

/**
 * Not Parcelable here, unlike the Maps SDK's class, and built only through this constructor
 * instead of the SDK's no-argument constructor and setters.
 */
public final class StreetViewPanoramaOptions {
    public final StreetViewPanoramaCamera camera;
    public final String panoramaId;
    public final LatLng position;
    public final Integer radius;
    public final byte userNavigationEnabled;
    public final byte zoomGesturesEnabled;
    public final byte panningGesturesEnabled;
    public final byte streetNamesEnabled;
    public final byte useViewLifecycleInFragment;
    public final StreetViewSource source;

    public StreetViewPanoramaOptions(StreetViewPanoramaCamera camera, String panoramaId, LatLng position, Integer radius,
            byte userNavigationEnabled, byte zoomGesturesEnabled, byte panningGesturesEnabled, byte streetNamesEnabled,
            byte useViewLifecycleInFragment, StreetViewSource source) {
        this.camera = camera;
        this.panoramaId = panoramaId;
        this.position = position;
        this.radius = radius;
        this.userNavigationEnabled = userNavigationEnabled;
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        this.panningGesturesEnabled = panningGesturesEnabled;
        this.streetNamesEnabled = streetNamesEnabled;
        this.useViewLifecycleInFragment = useViewLifecycleInFragment;
        this.source = source;
    }
}
