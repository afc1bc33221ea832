/*
 * Runs once the analytics connector is available and registers a listener on it. If registration
 * succeeds, it replaces the bridge's disabled breadcrumb source and no-op logger with a breadcrumb
 * receiver and a logger built on the wrapped connector.
 */
package app.crash;

import android.util.Log;

import analytics.AnalyticsConnector;
import breadcrumbs.BreadcrumbHandler;
import common.AnalyticsConnectorWrapper;
import deferred.Deferred;
import deferred.Provider;
import eventlog.BlockingEventLogger;
import eventlog.BreadcrumbEventReceiver;

import java.util.concurrent.TimeUnit;

public final class AnalyticsDeferredListener implements Deferred.Handler {

  public final AnalyticsBridge holder;

  public AnalyticsDeferredListener(AnalyticsBridge holder) {
    this.holder = holder;
  }

  @Override
  public final void handle(Provider event) {
    final AnalyticsBridge holder = this.holder;
    final AnalyticsConnector realAnalytics = (AnalyticsConnector) event.get();
    AnalyticsConnectorWrapper analyticsConnectorWrapper = new AnalyticsConnectorWrapper(realAnalytics);
    final CrashlyticsAnalyticsListener analyticsListener = new CrashlyticsAnalyticsListener();

    // Register under the "clx" origin first, falling back to "crash".
    AnalyticsConnector.Handle handle = realAnalytics.registerListener("clx", analyticsListener);
    // A null handle means the first registration was refused. If the second name also returns
    // null, the bridge keeps its disabled source and no-op logger.
    if (handle == null) {
      Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
      handle = realAnalytics.registerListener("crash", analyticsListener);
    }

    if (handle != null) {
      Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);

      final BreadcrumbEventReceiver breadcrumbReceiver = new BreadcrumbEventReceiver();
      // The logger wraps the connector and is given a 500-millisecond timeout.
      final BlockingEventLogger blockingLogger =
              new BlockingEventLogger(
                      analyticsConnectorWrapper, 500, TimeUnit.MILLISECONDS);

      // Publish the receiver and logger under the bridge's lock.
      synchronized (holder) {
        // Handlers queued while the source was disabled are moved to the new receiver. This runs
        // inside the same lock that AnalyticsEventListener takes, so a handler registered in
        // between is not lost.
        for (final BreadcrumbHandler listener : holder.pendingListeners) {
          breadcrumbReceiver.registerBreadcrumbHandler(listener);
        }
        analyticsListener.breadcrumbReceiver = breadcrumbReceiver;
        analyticsListener.eventLogger = blockingLogger;
        holder.breadcrumbSource = breadcrumbReceiver;
        holder.analyticsEventLogger = blockingLogger;
      }
    }
  }
}
