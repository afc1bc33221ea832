/*
 * Breadcrumb source that forwards each registration to the bridge's current source and queues it
 * while that source is still disabled.
 */
package app.crash;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;

public final class AnalyticsEventListener implements BreadcrumbSource {

  public final AnalyticsBridge bridge;


  public AnalyticsEventListener(AnalyticsBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void registerBreadcrumbHandler(BreadcrumbHandler event) {
    final AnalyticsBridge bridge = this.bridge;
    // Uses the same monitor the deferred listener holds while swapping sources. A handler is
    // therefore either queued before the swap or sent straight to the new receiver.
    synchronized (bridge) {
      if (bridge.breadcrumbSource instanceof DisabledBreadcrumbSource) {
        // Keep the handler so it can be registered once analytics is available.
        bridge.pendingListeners.add(event);
      }
      bridge.breadcrumbSource.registerBreadcrumbHandler(event);
    }
  }
}
