package eventlog;

import android.os.Bundle;

/** Crashlytics' AnalyticsEventReceiver: receives the analytics events that come back. */
public interface EventReceiver {
    /**
     * BlockingEventLogger stops waiting on "_ae"; BreadcrumbEventReceiver records every event.
     */
    void onEvent(String name, Bundle params);
}
