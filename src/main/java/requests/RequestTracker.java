package requests;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import tasks.ResultSource;

/** The result sources whose requests are still running. */
public class RequestTracker {
    /**
     * Adds and removes may come from any thread; null elements are rejected.
     */
    public final Set<ResultSource> pendingSources = Collections.newSetFromMap(new ConcurrentHashMap<>());
}
