package eventstore;

/** The event transport's local store: work run on its database. */
public final class EventDatabase {
    private EventDatabase() {
    }

    /**
     * Takes and returns untyped values; callers cast them to what they expect.
     */
    public interface DatabaseFunction {
        Object apply(Object value);
    }
}
