package common;

/** Receives the events of a source key with their options. */
public interface EventReceiver {
    /**
     * The key arrives as a plain Object, so a receiver must know its type.
     */
    void dispatch(Object key, EventOptions options);
}
