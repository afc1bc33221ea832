package common;

/** An event handed to a listener. */
public interface ListenerEvent {
}
