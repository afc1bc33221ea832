package app.analytics;

import java.util.HashSet;
import java.util.Set;

/** Names of the analytics events that are never forwarded; none are known here. */
public final class EventFilters {
    /**
     * A mutable set that starts empty; anything added is shared through this single static
     * instance.
     */
    public static final Set<String> excludedEvents = new HashSet<>();

    private EventFilters() {
    }
}
