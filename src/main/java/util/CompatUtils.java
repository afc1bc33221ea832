package util;

import androidx.core.content.ContextCompat;

/** {@link ContextCompat} under the name the map listeners use. */
public final class CompatUtils extends ContextCompat {
    /**
     * Only ContextCompat's inherited static helpers are used; no instances exist.
     */
    private CompatUtils() {
    }
}
