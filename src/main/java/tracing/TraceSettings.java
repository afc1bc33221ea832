package tracing;

import androidx.tracing.Trace;

/** androidx.tracing's Trace.isEnabled under the name the files use. */
public final class TraceSettings {
    private TraceSettings() {
    }

    /**
     * Asks androidx.tracing on each call; nothing is cached here.
     */
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
