package analytics;

import android.os.Bundle;

/** Firebase's AnalyticsConnector: logs events and registers a listener per origin. */
public interface AnalyticsConnector {

    /**
     * Logs one event under the given origin, with params as its parameters.
     */
    void logEvent(String origin, String name, Bundle params);

    /** Returns null when the listener is refused. */
    Handle registerListener(String origin, e6.a_2.b_2 listener);

    /** The handle of a registered listener. */
    interface Handle {
        void unregister();
    }
}
