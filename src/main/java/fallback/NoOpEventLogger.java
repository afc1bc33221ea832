/*
 * Satisfies EventLogger by discarding its arguments; logging through it has no effect.
 */
package fallback;

import android.os.Bundle;

import eventlog.EventLogger;

/** Crashlytics' UnavailableAnalyticsEventLogger: drops every event. */
public class NoOpEventLogger implements EventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
    }
}
