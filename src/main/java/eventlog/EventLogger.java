package eventlog;

import android.os.Bundle;

/** Crashlytics' AnalyticsEventLogger: logs one analytics event. */
public interface EventLogger {
    /**
     * Implementations may block, as BlockingEventLogger does, or drop the event.
     */
    void logEvent(String name, Bundle params);
}
