package payload;

import java.util.List;

/** A batch of events for one upload. */
public final class BatchedRequest {
    public final List<Object> events;

    public BatchedRequest(List<Object> events) {
        // The list is held as given, not copied.
        this.events = events;
    }
}
