package common;

import android.os.Bundle;

import analytics.AnalyticsConnector;
import eventlog.EventLogger;

/** Crashlytics' CrashlyticsOriginAnalyticsEventLogger: logs events through the connector under the "clx" origin. */
public class AnalyticsConnectorWrapper implements EventLogger {
    public final AnalyticsConnector connector;

    public AnalyticsConnectorWrapper(AnalyticsConnector connector) {
        this.connector = connector;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // Every event goes out under the "clx" origin, whoever logs it, with its name and params
        // passed on unchanged.
        connector.logEvent("clx", name, params);
    }
}
