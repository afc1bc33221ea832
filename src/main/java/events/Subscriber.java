package events;

/** Firebase components' EventHandler: receives published events. */
public interface Subscriber {
    /**
     * Event is raw here, so check event.type before casting the payload.
     */
    void onEvent(Event event);
}
