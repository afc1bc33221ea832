// Stand-in for the Google Maps SDK's BitmapDescriptor (Play services maps is not served here): a
// marker's icon, either a bitmap or a hue for the default marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    public final Bitmap bitmap;
    public final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
