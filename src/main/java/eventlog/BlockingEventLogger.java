/*
 * Turns logging into a wait-for-echo round trip, with its two methods sharing the latch field.
 */
package eventlog;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Crashlytics' BlockingAnalyticsEventLogger: logs an event, then waits up to the timeout for the app exception event "_ae" to come back. */
public class BlockingEventLogger implements EventLogger, EventReceiver {
    public final EventLogger logger;
    public final int timeout;
    public final TimeUnit timeUnit;
    /**
     * Set only while a logEvent waits; volatile for the receiving thread.
     */
    public volatile CountDownLatch latch;

    public BlockingEventLogger(EventLogger logger, int timeout, TimeUnit timeUnit) {
        this.logger = logger;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
    }

    @Override
    public synchronized void logEvent(String name, Bundle params) {
        // Armed before forwarding so an echo during the forward is not missed.
        latch = new CountDownLatch(1);
        logger.logEvent(name, params);
        try {
            // Gives up after the timeout; synchronized allows one waiter.
            latch.await(timeout, timeUnit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        latch = null;
    }

    @Override
    public void onEvent(String name, Bundle params) {
        // Read once: logEvent may clear the field meanwhile.
        CountDownLatch waiting = latch;
        if (waiting != null && "_ae".equals(name)) {
            waiting.countDown();
        }
    }
}
