package common;

/** The options an event is dispatched with. */
public interface EventOptions {
}
