/*
 * Static helpers that skip the Bundle operation when a bundle is null, instead of throwing.
 */
package app.maps.binder;

import android.os.Bundle;
import android.os.Parcelable;

/** Bundle copies that let either bundle be null. */
public final class BundleUtil {
    private BundleUtil() {
    }

    public static void copy(Bundle from, Bundle to) {
        // When either bundle is null, nothing is copied and no error is raised.
        if (from != null && to != null) {
            to.putAll(from);
        }
    }

    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        if (bundle != null) {
            bundle.putParcelable(key, value);
        }
    }
}
