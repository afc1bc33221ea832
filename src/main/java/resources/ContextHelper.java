package resources;

import android.content.Context;

import com.google.android.material.resources.MaterialResources;

/** Material's font scale check under the name the files use. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static boolean isLargeFontScale(Context context) {
        // True when the context's font scale is at least 1.3.
        return MaterialResources.isFontScaleAtLeast1_3(context);
    }
}
