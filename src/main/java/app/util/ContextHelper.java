/*
 * Static forwards to androidx ContextCompat, grouped under the names the calling code uses. Each
 * method does what the matching ContextCompat method does.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** androidx ContextCompat under the name the files use. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static void startForegroundService(Context context, Intent intent) {
        // ContextCompat starts a foreground service on API 26 and up and a plain service below
        // that; the started service must then call startForeground promptly.
        ContextCompat.startForegroundService(context, intent);
    }

    /** ContextCompat's drawable lookup. */
    public static final class Drawables {
        private Drawables() {
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    /** ContextCompat's API 24 helpers. */
    public static final class Api24 {
        private Api24() {
        }

        public static Context createDeviceProtectedStorageContext(Context context) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
