package app.crash;

import android.os.Bundle;

import eventlog.EventReceiver;

/** Crashlytics' analytics listener: events of the "clx" origin go to the event logger, all others become breadcrumbs. */
public class CrashlyticsAnalyticsListener extends i6.d_2 {
    public EventReceiver breadcrumbReceiver;
    public EventReceiver eventLogger;

    @Override
    public void a(int id, Bundle extras) {
        // Events without a params bundle are dropped.
        Bundle params = extras == null ? null : extras.getBundle("params");
        if (params == null) {
            return;
        }
        // "_o" carries the event's origin; only "clx" goes to eventLogger.
        EventReceiver receiver = "clx".equals(params.getString("_o")) ? eventLogger : breadcrumbReceiver;
        // An unset receiver drops the event.
        if (receiver != null) {
            receiver.onEvent(extras.getString("name"), params);
        }
    }
}
