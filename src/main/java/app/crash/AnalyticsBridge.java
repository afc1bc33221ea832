/*
 * Keeps the breadcrumb source and event logger the crash code uses. They start as a disabled
 * source and a no-op logger, and AnalyticsDeferredListener later replaces them through the
 * volatile fields. Handlers that register before that wait in pendingListeners. The constructor
 * casts the provider to OptionalProvider, so any other Deferred type fails with
 * ClassCastException.
 */
package app.crash;

import analytics.AnalyticsConnector;
import app.ui.ChainedHandler;
import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;
import components.EmptyProvider;
import components.OptionalProvider;
import deferred.Deferred;
import deferred.Provider;
import eventlog.EventLogger;
import fallback.NoOpEventLogger;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsBridge {

  public final Deferred<AnalyticsConnector> analyticsProvider;

  public volatile EventLogger analyticsEventLogger;
  public volatile BreadcrumbSource breadcrumbSource;

  /**
   * Breadcrumb handlers registered while the source was disabled; this object's monitor guards
   * them.
   */
  public final List<BreadcrumbHandler> pendingListeners;


  public AnalyticsBridge(Deferred<AnalyticsConnector> provider) {
    this.analyticsProvider = provider;
    this.breadcrumbSource = new DisabledBreadcrumbSource();
    this.pendingListeners = new ArrayList<>();
    this.analyticsEventLogger = new NoOpEventLogger();
    AnalyticsDeferredListener listener = new AnalyticsDeferredListener(this);
    // Hand the analytics provider over now if it is set, otherwise chain the listener for later.
    OptionalProvider optionalProvider = (OptionalProvider) provider;
    Provider current = optionalProvider.delegate;
    EmptyProvider empty = EmptyProvider.INSTANCE;
    if (current != empty) {
      listener.handle(current);
    } else {
      Provider available = null;
      Provider latest;
      // Checks again under the provider's lock, so a provider set between the first read and the
      // chaining is still handled. The listener itself runs after the lock is released.
      synchronized (optionalProvider) {
        latest = optionalProvider.delegate;
        if (latest != empty) {
          available = latest;
        } else {
          Deferred.Handler previous = optionalProvider.handler;
          optionalProvider.handler = new ChainedHandler(previous, listener);
        }
      }
      if (available != null) {
        listener.handle(latest);
      }
    }
  }

}
