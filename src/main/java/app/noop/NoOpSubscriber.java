/*
 * Whatever event it receives, this shared subscriber's handler throws NullPointerException on
 * every call.
 */
package app.noop;

import events.Event;
import events.Subscriber;

import java.util.Objects;

/**
 * Subscriber that rejects every event with a NullPointerException.
 */
public final class NoOpSubscriber implements Subscriber {
    public static final Subscriber instance = new NoOpSubscriber();

    @Override
    public final void onEvent(Event event) {
        Objects.requireNonNull(event);
        // A literal null always fails this check, so the lines below it never run.
        Objects.requireNonNull(null);
        throw null;
    }
}
