// Stand-in for the Google Maps SDK's BitmapDescriptorFactory (Play services maps is not served
// here): marker icons from a bitmap or a hue.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * Needs no map first, unlike the SDK's factory, which throws before maps are initialized.
 */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker() {
        return defaultMarker(HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(null, hue);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap, HUE_RED);
    }
}
