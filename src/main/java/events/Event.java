package events;

/** Firebase components' Event: a published value. */
public class Event<T> {
    /**
     * The generic type ties payload to type at compile time. payload may be null.
     */
    public final Class<T> type;
    public final T payload;

    public Event(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }
}
