package common;

/** The source of dispatched events: its key. */
public class EventSource {
    /**
     * Any object can serve as the key, and it is fixed once constructed.
     */
    public final Object key;

    public EventSource(Object key) {
        this.key = key;
    }
}
