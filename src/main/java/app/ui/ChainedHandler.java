/*
 * Combines two Deferred handlers into one that gives the same provider to the first handler, then
 * to the second.
 */
package app.ui;

import deferred.Deferred;
import deferred.Provider;

/** Runs two deferred handlers in turn. */
public final class ChainedHandler implements Deferred.Handler {
    public final Deferred.Handler first;
    public final Deferred.Handler second;

    public ChainedHandler(Deferred.Handler first, Deferred.Handler second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void handle(Provider provider) {
        // If first throws, second is not run.
        first.handle(provider);
        second.handle(provider);
    }
}
