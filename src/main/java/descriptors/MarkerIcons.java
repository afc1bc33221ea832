/*
 * Static passthroughs that turn a default pin, a hue-tinted pin or a bitmap into a map
 * BitmapDescriptor.
 */
package descriptors;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/** {@link BitmapDescriptorFactory} under the names the measure map uses. */
public final class MarkerIcons {
    private MarkerIcons() {
    }

    public static BitmapDescriptor defaultMarker() {
        return BitmapDescriptorFactory.defaultMarker();
    }

    /**
     * The hue is in degrees, from 0 up to but not including 360, as the BitmapDescriptorFactory
     * HUE_ constants give it.
     */
    public static BitmapDescriptor coloredMarker(float hue) {
        return BitmapDescriptorFactory.defaultMarker(hue);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
