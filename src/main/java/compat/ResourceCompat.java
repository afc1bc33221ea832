package compat;

import androidx.core.content.ContextCompat;

/** {@link ContextCompat} under the name some screens use. */
public final class ResourceCompat extends ContextCompat {
    /**
     * The private constructor means no instances, so only ContextCompat's static calls are reached
     * through this name.
     */
    private ResourceCompat() {
    }
}
